// Stand-in for the AI image server: style list, thumbnails and generation (a PNG computed from the input) on 127.0.0.1.
package aiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Stand-in for the AI image server: style list, style thumbnails and image generation on 127.0.0.1. */
public final class AiServer {
    private static final Map<String, String[]> styles = new LinkedHashMap<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("AI server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8766));
    }

    /** Reads the styles (system property aiserver.data, default stubs/aiserver/styles.txt) and serves them; port 0 = a free port. */
    public static synchronized int start(int port) throws IOException {
        styles.clear();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("aiserver.data", "stubs/aiserver/styles.txt")))) {
            String[] f = line.split(";");
            if (f.length == 3 && !line.startsWith("#")) styles.put(f[0], new String[]{f[1], f[2]});
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "image/png";
        int status = 200;
        byte[] out;
        try {
            if (path.equals("/styles")) {
                type = "application/json";
                out = list().getBytes(UTF_8);
            } else if (path.startsWith("/thumb/") && path.endsWith(".png")) {
                BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(colour(path.substring(7, path.length() - 4)));
                g.fillRect(0, 0, 128, 128);
                out = png(img);
            } else if (path.equals("/generate") && ex.getRequestMethod().equals("POST")) {
                out = generate(query(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes());
            } else {
                status = 404;
                type = "text/plain";
                out = ("Not found: " + path).getBytes(UTF_8);
            }
        } catch (IllegalArgumentException | IOException e) {
            status = 400;
            type = "text/plain";
            out = String.valueOf(e.getMessage()).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String list() {
        StringBuilder sb = new StringBuilder();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/thumb/";
        for (Map.Entry<String, String[]> e : styles.entrySet()) {
            boolean none = e.getKey().equals("none");
            sb.append(sb.length() == 0 ? "[" : ",").append(String.format("{\"id\":%s,\"name\":%s,\"key\":%s,\"isNone\":%b}",
                    quote(e.getKey()), quote(e.getValue()[0]), quote(base + e.getKey() + ".png"), none));
        }
        return sb.length() == 0 ? "[]" : sb.append("]").toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Color colour(String id) {
        String[] style = styles.get(id);
        if (style == null) throw new IllegalArgumentException("Unknown style: " + id);
        return new Color(Integer.parseInt(style[1], 16));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    /** The photo cropped to the ratio and tinted by the style, or a gradient from the style's colour to one taken from the prompt. */
    private static byte[] generate(Map<String, String> q, byte[] body) throws IOException {
        String prompt = q.getOrDefault("prompt", "").trim();
        String styleId = q.getOrDefault("style", "");
        String ratio = q.getOrDefault("ratio", "");
        BufferedImage photo = body.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(body));
        if (body.length > 0 && photo == null) throw new IllegalArgumentException("The photo is not a readable image");
        if (prompt.isEmpty() && photo == null) throw new IllegalArgumentException("Enter a prompt or pick a photo");
        Color tint = styleId.isEmpty() || styleId.equals("none") ? null : colour(styleId);
        double r;
        if (ratio.isEmpty() || ratio.equalsIgnoreCase("free")) {
            r = photo == null ? 1 : (double) photo.getWidth() / photo.getHeight();
        } else {
            String[] p = ratio.split(":");
            if (p.length != 2) throw new IllegalArgumentException("Bad ratio: " + ratio);
            r = Double.parseDouble(p[0]) / Double.parseDouble(p[1]);
        }
        int w = r >= 1 ? 512 : (int) Math.round(512 * r), h = r >= 1 ? (int) Math.round(512 / r) : 512;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (photo != null) {
            double s = Math.max((double) w / photo.getWidth(), (double) h / photo.getHeight());
            int pw = (int) Math.ceil(photo.getWidth() * s), ph = (int) Math.ceil(photo.getHeight() * s);
            g.drawImage(photo, (w - pw) / 2, (h - ph) / 2, pw, ph, null);
            if (tint != null) {
                g.setColor(new Color(tint.getRed(), tint.getGreen(), tint.getBlue(), 100));
                g.fillRect(0, 0, w, h);
            }
        } else {
            g.setPaint(new GradientPaint(0, 0, tint == null ? Color.GRAY : tint, w, h, new Color(prompt.hashCode() & 0xFFFFFF)));
            g.fillRect(0, 0, w, h);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
