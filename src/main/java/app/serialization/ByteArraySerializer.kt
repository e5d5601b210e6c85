package app.serialization

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Turns an SDK object into the bytes the cache database stores and back: [serialize] and
 * [deserialize] give the object's JSON, which is kept as UTF-8 text.
 */
abstract class ByteArraySerializer<T> {
    abstract fun serialize(instance: T): JsonObject

    abstract fun deserialize(json: JsonObject): T?

    fun toBytes(instance: T): ByteArray = serialize(instance).toString().toByteArray(Charsets.UTF_8)

    /** The JSON the bytes hold; null when they hold none (or, unless [lenient], anything but an object). */
    fun parseBytes(bytes: ByteArray?, lenient: Boolean): JsonObject? {
        if (bytes == null) return null
        return try {
            val element = JsonParser.parseString(String(bytes, Charsets.UTF_8))
            if (element.isJsonObject) element.asJsonObject else null
        } catch (e: RuntimeException) {
            if (lenient) null else throw e
        }
    }

    fun fromBytes(bytes: ByteArray?): T? = parseBytes(bytes, true)?.let { deserialize(it) }
}
