/*
 * Talks HTTP to the generation server through one shared OkHttp client. fetchStyles reads a JSON
 * array of styles, and generate posts photo bytes with prompt, style and ratio as query parameters
 * and answers image bytes. Both go through send, which enqueues the call on OkHttp's threads and
 * posts exactly one of onSuccess or onError back to the main thread. baseUrl is read at each call,
 * so changing it redirects later requests.
 */
package com.main.coreai.network

import android.os.Handler
import android.os.Looper
import com.main.coreai.network.action.response.StyleItemResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import java.io.IOException

object AIClient {
    var baseUrl = "http://127.0.0.1:8766/"
    private val client = OkHttpClient()

    fun fetchStyles(onSuccess: (ArrayList<StyleItemResponse>) -> Unit, onError: (Exception) -> Unit) {
        send(Request.Builder().url(baseUrl + "styles").build(), { body ->
            val array = JSONArray(String(body))
            ArrayList((0 until array.length()).map {
                val o = array.getJSONObject(it)
                // A missing id, name or key throws and ends in onError; a missing isNone reads as
                // false.
                StyleItemResponse(o.getString("id"), o.getString("name"), o.getString("key"), o.optBoolean("isNone"))
            })
        }, onSuccess, onError)
    }

    /** ratio: RatioModel.getRatioTitle() ("Free", "1:1", "9:16", "16:9", "4:5"); answers PNG bytes. */
    fun generate(prompt: String, styleId: String?, photo: ByteArray?, ratio: String, onSuccess: (ByteArray) -> Unit, onError: (Exception) -> Unit) {
        val url = HttpUrl.get(baseUrl + "generate").newBuilder().addQueryParameter("prompt", prompt)
            .addQueryParameter("style", styleId ?: "").addQueryParameter("ratio", ratio).build()
        // Without a photo the body is empty, and a null style is sent as an empty parameter.
        val body = RequestBody.create(MediaType.get("application/octet-stream"), photo ?: ByteArray(0))
        send(Request.Builder().url(url).post(body).build(), { it }, onSuccess, onError)
    }

    private fun <T> send(request: Request, parse: (ByteArray) -> T, onSuccess: (T) -> Unit, onError: (Exception) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    val body = response.use { it.body()!!.bytes() }
                    // A non-2xx status becomes an error carrying the status code and the body
                    // text, for example HTTP 500 followed by the server's message.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}: ${String(body)}")
                    parse(body)
                } catch (e: Exception) {
                    main.post { onError(e) }
                    // This returns from onResponse, so the success post below is skipped after any
                    // read, status or parse failure.
                    return
                }
                main.post { onSuccess(result) }
            }
        })
    }
}
