// Part of the backend replacement (see Backend.kt): product logs, the app's reports of what
// happened on a booking channel, kept in the order they came.
package backend

import com.google.gson.JsonElement

class ProductLogArea : Area() {
    class Entry(val channel: String, val productCode: String, val messageCode: String, val token: String?, val payload: JsonElement?)

    val entries = mutableListOf<Entry>()

    init {
        post("/v1/public/product-log/{humanReadableId}/{productCode}/{messageCode}", public = true) { call ->
            entries += Entry(
                call.param("humanReadableId"), call.param("productCode"), call.param("messageCode"),
                call.headers["X-PE-PTKN"], call.json().get("payload"),
            )
            Reply.noContent()
        }
    }

    fun entries(channel: String): List<Entry> = synchronized(backend) { entries.filter { it.channel == channel } }
}
