/*
 * Prints OkHttp traffic as Timber debug lines: outgoing lines start with "-->" and show method and
 * URL, incoming lines start with "<--" and show code, message, URL and elapsed milliseconds; the
 * body variants add the body on a following line.
 */
package api

import okhttp3.MediaType
import okhttp3.Request
import timber.log.Timber

/**
 * The RequestLogger that ApiRequest's logging interceptor reports to: one Timber line per request
 * and per response.
 */
class HttpLogPrinter : RequestLogger {
    override fun logRequest(request: Request) {
        Timber.d("--> %s %s", request.method, request.url)
    }

    override fun logRequestBody(request: Request, body: String) {
        Timber.d("--> %s %s\n%s", request.method, request.url, body)
    }

    /**
     * isSuccessful, headers and pathSegments are accepted but never printed.
     */
    override fun logResponse(duration: Long, isSuccessful: Boolean, code: Int, headers: String, pathSegments: List<String>, msg: String, url: String) {
        Timber.d("<-- %d %s %s (%dms)", code, msg, url, duration)
    }

    override fun logResponseBody(duration: Long, isSuccessful: Boolean, code: Int, headers: String, mime: MediaType?, body: String?, pathSegments: List<String>, msg: String, url: String) {
        Timber.d("<-- %d %s %s (%dms)\n%s", code, msg, url, duration, body)
    }
}
