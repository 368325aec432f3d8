// Stand-in for the hotel backend: an HTTP server on localhost answering from a JSON data file and img/.
package com.elrania.dedicatedpress.backend

import com.elrania.dedicatedpress.webservices.WSBaseTask
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher

class HotelBackend(dataFile: File, port: Int) {
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val images = File(dataFile.absoluteFile.parentFile, "img")
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    val tokens = ConcurrentHashMap<String, String>()

    init {
        server.createContext("/DataSMobileV2") { exchange ->
            val cod = URLDecoder.decode(exchange.requestURI.rawQuery.substringAfter("cod="), "UTF-8")
            val plain = WSBaseTask.cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(cod))
            val request = String(plain).split(WSBaseTask.SEPARATOR)
            val answer = answer(request[0], request.drop(1))
            send(exchange, if (answer == null) 404 else 200, answer.toString().toByteArray())
        }
        server.createContext("/img/") { exchange ->
            val file = File(images, exchange.requestURI.path.substringAfterLast('/'))
            send(exchange, 200, file.readBytes())
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(service: String, params: List<String>): JsonElement? = when (service) {
        // The titles of the language asked; idScreenTitle is a title's position, from 1.
        "001D" -> JsonArray().apply {
            data["titles"].asJsonObject[params[0]]?.asJsonArray?.forEachIndexed { i, title ->
                add(JsonObject().apply { addProperty("idScreenTitle", "${i + 1}"); add("title", title) })
            }
        }
        "002D" -> JsonArray().apply {
            data["carousel"].asJsonObject[params[0]]?.asJsonArray?.forEach { add(withImageUrls(it, "image")) }
        }
        "003D" -> answered(withImageUrls(data["clientImages"], "clientLogo", "clientImageMain", "clientImageMain2", "clientImageMain3"))
        // The session of the qr asked: its guest's id, "0" for a qr that is not known.
        "004D" -> answered(JsonObject().apply {
            val guest = data["guest"].asJsonObject
            addProperty("id_huesped", if (guest["qr"].asString == params[0]) guest["profile"].asJsonObject["guestId"].asString else "0")
        })
        "005D" -> answered(data["notifications"].asJsonObject[params[0]]?.asJsonArray?.size()?.toString() ?: "0")
        "006D" -> answered("ok").also { tokens[params[0]] = params[1] }
        else -> null
    }

    private fun answered(value: Any) = JsonObject().apply { add("respuesta", value as? JsonElement ?: JsonPrimitive("$value")) }

    // Image names become URLs of this server.
    private fun withImageUrls(item: JsonElement, vararg keys: String) = item.asJsonObject.deepCopy().apply {
        keys.filter { get(it).asString.isNotEmpty() }.forEach { addProperty(it, "${url}img/${get(it).asString}") }
    }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
