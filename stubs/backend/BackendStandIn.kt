// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1 that answers the
// paths of the app's API interfaces with JSON in the shapes the entities parse ({code, message, data}), keeping what
// it is sent in [BackendState]. One handler per path (see Routes.kt); add a path with `BackendStandIn.route(...)`.
package backend

import com.google.gson.Gson
import com.mivono.data_core.helper.NetHelper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** What a handler is given: the path without its leading '/', the query, the headers and the body. */
class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

/** Thrown by a handler for an answer with an error [code] (HTTP 200, `data` null). */
class StandInError(val code: Int, message: String) : Exception(message)

object BackendStandIn {
    const val SUCCESS = 200

    var state = BackendState()
        private set
    private val gson = Gson()
    private val routes = HashMap<String, (Request) -> Any?>()
    private var server: HttpServer? = null
    private var lastPort = 0

    init {
        Routes.register(this)
    }

    /** Answers [method] [path] (no leading '/') with what [handler] returns as `data`. */
    fun route(method: String, path: String, handler: (Request) -> Any?) {
        routes["$method $path"] = handler
    }

    /**
     * Starts the server on 127.0.0.1 (a free port, or the one it had before) if it isn't running, points
     * [NetHelper.BASE_URL_PROPERTY] at it and returns its base URL.
     */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0).also {
            it.createContext("/") { exchange -> answer(exchange) }
            it.start()
            server = it
            lastPort = it.address.port
        }
        val url = "http://127.0.0.1:${running.address.port}/"
        System.setProperty(NetHelper.BASE_URL_PROPERTY, url)
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Forgets everything it was sent. */
    fun reset() {
        state = BackendState()
    }

    private fun answer(exchange: HttpExchange) {
        state.files[exchange.requestURI.path.removePrefix("/")]?.let { sendFile(exchange, it); return }
        val status: Int
        val json: String
        try {
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.path.removePrefix("/"),
                parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders.mapValues { it.value.firstOrNull() ?: "" },
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            val handler = routes["${request.method} ${request.path}"]
            if (handler == null) {
                status = 404
                json = gson.toJson(mapOf("code" to 404, "message" to "no such path: ${request.path}"))
            } else {
                status = 200
                val data = try {
                    synchronized(this) { handler(request) }
                } catch (e: StandInError) {
                    e
                }
                // a file (ByteArray) goes out as it is
                if (data is ByteArray) return send(exchange, status, data, "application/octet-stream")
                json = if (data is StandInError) gson.toJson(mapOf("code" to data.code, "message" to data.message))
                else gson.toJson(mapOf("code" to SUCCESS, "message" to "", "data" to data))
            }
        } catch (e: Exception) {
            send(exchange, 500, gson.toJson(mapOf("code" to 500, "message" to e.toString())))
            return
        }
        send(exchange, status, json)
    }

    /** Sends [bytes], or the part a "Range: bytes=from-[to]" request asks for (206). */
    private fun sendFile(exchange: HttpExchange, bytes: ByteArray) {
        val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range") ?: "")?.groupValues
        val from = (range?.get(1)?.toInt() ?: 0).coerceAtMost(bytes.size)
        val to = (range?.get(2)?.toIntOrNull() ?: (bytes.size - 1)).coerceAtMost(bytes.size - 1)
        exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.add("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
            return
        }
        exchange.sendResponseHeaders(if (range != null) 206 else 200, (to + 1 - from).toLong())
        exchange.responseBody.use { it.write(bytes, from, to + 1 - from) }
    }

    private fun send(exchange: HttpExchange, status: Int, json: String) =
        send(exchange, status, json.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
}
