#!/usr/bin/env python3
"""Build step before Maven compiles: fetches the Android libraries (AARs and jars of build/artifacts.txt),
rewrites their res/ for Debian's aapt v1, links the app's resources into target/resources.ap_, writes the
R classes, runs the data-binding class generator and writes Robolectric's test_config.properties."""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
DEPS = os.path.join(T, "deps")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.animecoreai.aiart.artgenerator.animeart"
NAMESPACE = "com.elrino.artimindchatbox"
STUB_PACKAGE = "com.ads.control"
HAND_R = os.path.join(ROOT, "src/main/java/com/main/coreai/R.java")


def run(*cmd, **kw):
    subprocess.run(cmd, check=True, **kw)


def fetch():
    lines = [l.strip() for l in open(os.path.join(ROOT, "build/artifacts.txt")) if l.strip() and not l.strip().endswith(":pom")]
    stamp = os.path.join(DEPS, "fetched-" + hashlib.sha1("\n".join(lines).encode()).hexdigest())
    if os.path.exists(stamp):
        return
    shutil.rmtree(DEPS, ignore_errors=True)
    os.makedirs(DEPS, exist_ok=True)
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v, t in (l.split(":") for l in lines))
    with open(os.path.join(DEPS, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>fetch</groupId>'
                f'<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    run("mvn", "-q", "-B", "-f", os.path.join(DEPS, "pom.xml"), "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
        "-DoutputDirectory=" + os.path.join(DEPS, "raw"), "-Dmdep.prependGroupId=true")
    libs = os.path.join(DEPS, "libs")
    os.makedirs(libs, exist_ok=True)
    jars = []
    for name in sorted(os.listdir(os.path.join(DEPS, "raw"))):
        path = os.path.join(DEPS, "raw", name)
        if name.endswith(".jar"):
            jars.append(path)
        elif name.endswith(".aar"):
            out = os.path.join(libs, name[:-4])
            zipfile.ZipFile(path).extractall(out)
            jars += [os.path.join(out, "classes.jar")] if os.path.exists(os.path.join(out, "classes.jar")) else []
            if os.path.isdir(os.path.join(out, "libs")):
                jars += [os.path.join(out, "libs", j) for j in sorted(os.listdir(os.path.join(out, "libs")))]
    seen = set()
    with zipfile.ZipFile(os.path.join(DEPS, "android-libs.jar"), "w", zipfile.ZIP_DEFLATED) as merged:
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for e in z.infolist():
                    n = e.filename
                    if n not in seen and not e.is_dir() and not re.search(r"META-INF/[^/]*\.(SF|RSA|DSA|MF)$", n):
                        seen.add(e.filename)
                        merged.writestr(e, z.read(e))
    open(stamp, "w").close()


# ---- res rewriting for aapt v1 ----
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
NEW_QUAL = re.compile(r"-v(\d+)")


def names_in(values_text):
    return set(re.findall(r'<(?:item type="(\w+)"|(\w+)) name="([^"]+)"', values_text))


def rewrite_lib(src, dst):
    macros, base, later, files = {}, set(), {}, set()
    for folder in sorted(os.listdir(src)):
        m = NEW_QUAL.search(folder)
        kind = folder.split("-")[0]
        for fn in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, fn)
            if m and int(m.group(1)) >= 30:
                if kind == "values":
                    for t, n in ((a or b, c) for a, b, c in names_in(open(path, encoding="utf-8").read())):
                        later.setdefault((t, n), None)
                continue
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            shutil.copy(path, os.path.join(dst, folder, fn))
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                macros.update(MACRO.findall(text))
                base |= {(a or b, c) for a, b, c in names_in(text)}
    ids, declared = set(), set()
    for folder in os.listdir(dst):
        for fn in os.listdir(os.path.join(dst, folder)):
            p = os.path.join(dst, folder, fn)
            if not fn.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            text = MACRO.sub("", text)
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>\s*', "", text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
            ids |= set(re.findall(r'"@id/([\w.]+)"', text))
            declared |= set(re.findall(r'<item type="id" name="([^"]+)"', text))
            with open(p, "w", encoding="utf-8") as f:
                f.write(text)
    placeholders = {"color": "<color name=\"%s\">#FF808080</color>", "dimen": "<dimen name=\"%s\">0dp</dimen>",
                    "bool": "<bool name=\"%s\">false</bool>", "integer": "<integer name=\"%s\">0</integer>",
                    "string": "<string name=\"%s\"></string>", "style": "<style name=\"%s\"/>"}
    extra = [f'<item type="id" name="{i}"/>' for i in sorted(ids - declared)]
    extra += [placeholders[t] % n for t, n in sorted(later) if (t, n) not in base and t in placeholders]
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    with open(os.path.join(dst, "values", "zz_build_extra.xml"), "w") as f:
        f.write("<resources>" + "".join(extra) + "</resources>")


def dedupe_styleable(m):
    seen = set()

    def one(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return f'<attr name="{name}"/>' if name.startswith("android:") else a.group(0)
    return re.sub(r"<attr\b[^>]*?/>", one, m.group(0))


def public_xml(out):
    """Pins the ids of the hand-written com.main.coreai.R (all types but attr and styleable)."""
    entries, ids, kind = [], [], None
    for line in open(HAND_R):
        c = re.search(r"static final class (\w+)", line)
        if c:
            kind = c.group(1)
        f = re.search(r"static final int (\w+) = (\d+);", line)
        if f and kind not in ("attr", "styleable"):
            name = f.group(1) if kind != "style" else f.group(1).replace("_", ".")
            entries.append(f'<public type="{kind}" name="{name}" id="0x{int(f.group(2)):08x}"/>')
            if kind == "id":
                ids.append(f'<item type="id" name="{name}"/>')
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "public.xml"), "w") as f:
        f.write("<resources>" + "\n".join(ids + entries) + "</resources>")


# ---- R classes ----
def read_rtxt(path):
    ints, arrays = {}, {}
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4 and p[0] == "int":
            ints[(p[1], p[2])] = p[3].strip()
        elif len(p) == 4:
            arrays[p[2]] = p[3].strip()
    return ints, arrays


def write_r(package, symbols, merged, gen):
    ints, arrays = merged
    by_type = {}
    for t, n in symbols[0]:
        if (t, n) in ints:
            by_type.setdefault(t, []).append(f"public static final int {n} = {ints[(t, n)]};")
    for n in symbols[1]:
        if n in arrays:
            by_type.setdefault("styleable", []).append(f"public static final int[] {n} = {arrays[n]};")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {package};\npublic final class R {{\n" + "".join(
            f"public static final class {t} {{\n" + "\n".join(v) + "\n}\n" for t, v in sorted(by_type.items())) + "}\n")


def resources():
    libs = os.path.join(DEPS, "libs")
    res_dirs, packages = [], {}
    work = os.path.join(T, "res-libs")
    shutil.rmtree(work, ignore_errors=True)
    for lib in sorted(os.listdir(libs)):
        src = os.path.join(libs, lib, "res")
        man = open(os.path.join(libs, lib, "AndroidManifest.xml")).read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        if os.path.exists(os.path.join(libs, lib, "R.txt")):
            packages.setdefault(pkg, []).append(os.path.join(libs, lib, "R.txt"))
        if os.path.isdir(src) and os.listdir(src):
            rewrite_lib(src, os.path.join(work, lib))
            res_dirs.append(os.path.join(work, lib))
    pub = os.path.join(T, "res-public")
    public_xml(pub)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    stubs_res = os.path.join(ROOT, "stubs", "res")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res"), "-S", pub]
    cmd += ["-S", stubs_res] if os.path.isdir(stubs_res) else []
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    run(*cmd)
    merged = read_rtxt(os.path.join(T, "R.txt"))
    everything = (list(merged[0]), list(merged[1]))
    write_r(NAMESPACE, everything, merged, gen)
    for pkg, rtxts in packages.items():
        if pkg == APP_PACKAGE:
            continue
        syms = [set(), set()]
        for r in rtxts:
            i, a = read_rtxt(r)
            syms[0] |= set(i)
            syms[1] |= set(a)
        write_r(pkg, syms, merged, gen)
    if os.path.isdir(stubs_res):
        syms = set()
        for folder in os.listdir(stubs_res):
            for fn in os.listdir(os.path.join(stubs_res, folder)):
                if folder.startswith("values"):
                    syms |= {(a or b, c) for a, b, c in names_in(open(os.path.join(stubs_res, folder, fn)).read())}
                else:
                    syms.add((folder.split("-")[0], fn.split(".")[0]))
        write_r(STUB_PACKAGE, (syms, set()), merged, gen)


def main():
    fetch()
    if "--fetch-only" in sys.argv:
        return
    resources()
    gen_db = os.path.join(T, "generated-sources", "databinding")
    shutil.rmtree(gen_db, ignore_errors=True)
    script = os.path.join(ROOT, "stubs", "databinding", "gen_bindings.py")
    if os.path.exists(script):
        run(sys.executable, script, os.path.join(ROOT, "src/main/res/layout"), os.path.join(ROOT, "src/main/java"), gen_db)
    conf = os.path.join(T, "generated-test-resources", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\nandroid_resource_apk={T}/resources.ap_\n"
                f"android_merged_assets={ROOT}/src/main/assets\nandroid_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
