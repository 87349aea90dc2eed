/*
 * Sends asynchronous GET requests through one OkHttpClient shared by every KueOkHttp, joining a
 * settable base URL with each request's path. A caller's block sets up a GetRequest with its url
 * and its then and fail handlers, and that same object is the OkHttp callback. Replies therefore
 * run on OkHttp's threads, not the main thread.
 */
package com.cyronia.common.repository.http.okhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

private val client = OkHttpClient()

class KueOkHttp {
    // Read on each get call, so changing it redirects every later request.
    var baseUrl = ""

    fun configs(block: KueOkHttp.() -> Unit) = apply(block)

    /**
     * Sends GET baseUrl + url asynchronously; a URL that does not parse throws here.
     */
    fun get(block: GetRequest.() -> Unit) {
        val request = GetRequest().apply(block)
        client.newCall(Request.Builder().url(baseUrl + request.url).build()).enqueue(request)
    }

    class GetRequest : Callback {
        var url = ""
        /**
         * Both handlers default to doing nothing, so a request that sets no handler for an outcome
         * ignores it.
         */
        private var onThen: (HttpResponse) -> Unit = {}
        private var onFail: (Throwable) -> Unit = {}

        fun then(callback: (HttpResponse) -> Unit) {
            onThen = callback
        }

        fun fail(callback: (Throwable) -> Unit) {
            onFail = callback
        }

        override fun onFailure(call: Call, e: IOException) = onFail(e)

        override fun onResponse(call: Call, response: Response) {
            val body = try {
                // use closes the response once the body has been read, whatever the outcome.
                response.use { it.body!!.string() }
            } catch (e: IOException) {
                return onFail(e)
            }
            // The body is read even on an error status, but fail gets only the code, e.g. "HTTP
            // 500".
            if (response.isSuccessful) onThen(HttpResponse(body)) else onFail(IOException("HTTP ${response.code}"))
        }
    }
}
