// Backend replacement (stubs/server): a small HTTP server on 127.0.0.1 answering every endpoint the
// app calls, with the response envelope {code,msg,data,timestamp}, computed from Catalog and the
// request; it also serves the images and resource zips, and keeps the feedback posts it receives.
// Start: BackendServer.start(port) (0 = a free port) from a test, or main [port] (default 8080).
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.buffer
import okio.source

class BackendServer private constructor(private val http: HttpServer) {

    /** One feedback post: its form fields, and each file part's name with its size. */
    class FeedbackPost(val fields: Map<String, String>, val files: List<Pair<String, Int>>)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val catalog = Catalog(baseUrl)
    val feedbackPosts: MutableList<FeedbackPost> = CopyOnWriteArrayList()
    private val purchases: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val zips = ConcurrentHashMap<String, ByteArray>()
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** The purchase check accepts this token from now on; every other check is refused. */
    fun registerPurchase(purchaseToken: String) {
        purchases.add(purchaseToken)
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = it.requestURI.path
            try {
                if (it.requestMethod == "GET" || it.requestMethod == "HEAD") get(it, path) else post(it, path)
            } catch (e: Exception) {
                send(it, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
            }
        }
    }

    private fun get(exchange: HttpExchange, path: String) {
        val name = path.substringAfterLast('/').substringBefore('.')
        val page = catalog.page(name.removeSuffix("_done"))
        when {
            path.startsWith("/res/") && path.endsWith(".zip") && page != null ->
                send(exchange, 200, "application/zip", zips.getOrPut(page.uid) { page.picture.resourceZip() })
            path.startsWith("/img/") && page != null ->
                send(exchange, 200, "image/png", if (name.endsWith("_done")) page.picture.finished() else page.picture.thumbnail())
            path.startsWith("/img/") && path.endsWith(".png") ->
                send(exchange, 200, "image/png", PictureSet.block(64, 32, name.hashCode() and 0xFFFFFF))
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun post(exchange: HttpExchange, path: String) {
        if (path == "/feedback/commit") {
            feedbackPosts.add(readFeedback(exchange))
            return sendJson(exchange, mapOf("code" to "0", "msg" to "ok"))
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = (if (body.isBlank()) null else json.fromJson(body) as? Map<*, *>) ?: emptyMap<String, Any>()
        val pageToken = request["pageToken"] as? String ?: ""
        val size = (request["size"] as? Number)?.toInt() ?: 10
        val data: Any? = when {
            path == "/drawing/detail" -> catalog.page(request["drawingUid"] as? String ?: "")?.let { catalog.coloringJson(it) }
            path == "/baby/page/zalvador" -> catalog.collectionJson()
            path.startsWith("/baby/page/zalvador/") -> catalog.dataSets.firstOrNull { it.code == path.substringAfterLast('/') }
                ?.let { catalog.dataSetJson(it, pageToken, size) }
            path == "/drawing/group/detail" -> catalog.book(request["drawingGroupUid"] as? String ?: "")?.let { catalog.bookDetailJson(it) }
            path == "/painting/wall" -> catalog.paintingWallJson(pageToken, size)
            path == "/iap/android/oneTimeBuyCheck" -> mapOf(
                "isSuccess" to if ((request["purchaseToken"] as? String) in purchases) 1 else 0, "isVip" to false, "vipExpireTime" to 0
            )
            else -> return send(exchange, 404, "text/plain", "not found".toByteArray())
        }
        val envelope = if (data == null) mapOf("code" to 404, "msg" to "no such item")
        else mapOf("code" to 0, "msg" to "ok", "data" to data)
        sendJson(exchange, envelope + ("timestamp" to System.currentTimeMillis()))
    }

    private fun readFeedback(exchange: HttpExchange): FeedbackPost {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw IllegalArgumentException("multipart body expected")
        val fields = LinkedHashMap<String, String>()
        val files = ArrayList<Pair<String, Int>>()
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (filename != null) files.add(filename to part.body.readByteArray().size)
                else fields[name] = part.body.readUtf8()
            }
        }
        return FeedbackPost(fields, files)
    }

    private fun sendJson(exchange: HttpExchange, value: Any) =
        send(exchange, 200, "application/json; charset=utf-8", json.toJson(value).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        if (exchange.requestMethod == "HEAD") {
            // The length a downloader asks for before it fetches; no body.
            exchange.responseHeaders.set("Content-Length", bytes.size.toString())
            return exchange.sendResponseHeaders(status, -1)
        }
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** Listens on 127.0.0.1:[port]; 0 picks a free port (see [baseUrl]). */
        @JvmStatic
        fun start(port: Int): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = BackendServer(http)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("stub backend listening on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
