package serialization

import com.google.gson.JsonObject

/** Reads an instance from its JSON object and writes it back to one. */
interface JsonObjectSerializer<T> {
    fun fromJson(json: JsonObject): T?
    fun toJson(instance: T): JsonObject?
}
