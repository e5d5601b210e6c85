package app.async

import app.async.CsvUtils.collectStrings
import app.async.CsvUtils.toJsonArray
import app.async.JsonBodyBuilder.getInteger
import app.async.JsonBodyBuilder.getJsonArray
import app.async.JsonBodyBuilder.getJsonObject
import app.async.JsonBodyBuilder.getLong
import app.async.JsonBodyBuilder.getString
import app.logging3.Logger2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.serialization.MissingFieldException
import textfield.putIfNotNull

object JsonUtils {

    fun JsonObject.getJsonArrayMap(): LinkedHashMap<String, JsonArray?> = LinkedHashMap<String, JsonArray?>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key = key, value = value.getJsonArray())
        }
    }

    fun JsonObject.getJsonElementMap(): LinkedHashMap<String, JsonElement> = LinkedHashMap<String, JsonElement>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key, value)
        }
    }

    fun Map<*, *>.toJsonObject(): JsonObject = JsonObject().also { jsonObject ->
        forEach { entry ->
            jsonObject.addValue(key = entry.key.toString(), value = entry.value)
        }
    }

    fun JsonObject.getLongMap(): LinkedHashMap<String, Long?> = LinkedHashMap<String, Long?>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key, value.getLong())
        }
    }

    fun JsonObject.getStringMap(): LinkedHashMap<String, String?> = LinkedHashMap<String, String?>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key, value.getString())
        }
    }

    fun JsonObject.buildErrorMessage(type: String, key: String): String = "Expected $type value with key=$key in $this."

    /**
     * Null and unsupported types are skipped without error, leaving the key absent; collections
     * and maps are converted recursively.
     */
    fun JsonObject.addValue(key: String, value: Any?) = when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
        else -> Unit
    }

    fun JsonObject.addStringIfNotEmpty(key: String, value: String?) {
        // Null and empty strings are left out, but a whitespace-only string is still added.
        if (value?.isNotEmpty() == true) addValue(key = key, value = value)
    }

    fun JsonObject.addCollectionIfNotEmpty(key: String, value: Collection<*>?) {
        if (value?.isNotEmpty() == true) addValue(key = key, value = value)
    }

    fun JsonObject.getObjectListOrEmpty(key: String): List<JsonObject> = getObjectList(key) ?: emptyList()

    fun JsonObject.getObjectList(key: String): ArrayList<JsonObject>? = getJsonArray(key)?.let { array ->
        ArrayList<JsonObject>().apply {
            // Elements that are not objects are skipped, so the list may be shorter than the
            // array. A missing key or a non-array value gives null, which the OrEmpty variant
            // turns into an empty list.
            array.forEach { jsonElement ->
                jsonElement.getJsonObject()?.let { add(it) }
            }
        }
    }

    fun JsonObject.getLongListOrEmpty(key: String): List<Long> = getLongList(key) ?: emptyList()
    fun JsonObject.getLongList(key: String): ArrayList<Long>? = getJsonArray(key)?.let { array ->
        ArrayList<Long>().apply {
            // Numeric strings such as "12" are parsed, and other non-numeric entries are dropped.
            array.forEach { jsonElement ->
                jsonElement.getLong()?.let { add(it) }
            }
        }
    }

    fun JsonObject.getStringListOrEmpty(key: String): List<String> = getStringList(key) ?: emptyList()
    fun JsonObject.getStringList(key: String): List<String>? = getJsonArray(key)?.let { array -> array.collectStrings(ArrayList()) }

    fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean = getBoolean(key) ?: default
    fun JsonObject.getBoolean(key: String): Boolean? = get(key)?.let {
        try {
            // For a string or number primitive, Gson returns true only for "true" in any case, so
            // "yes" or 1 gives false, not null. JsonNull and non-primitives throw and give null.
            it.asBoolean
        } catch (error: Exception) {
            Logger2.debugFormatted("Expected [${Boolean::class}] value in $it.")
            null
        }
    }

    fun JsonObject.getFloat(key: String): Float? = get(key)?.let {
        try {
            it.asFloat
        } catch (error: Exception) {
            Logger2.debugFormatted("Expected [${Float::class}] value in $it.")
            null
        }
    }

    fun JsonObject.getIntOrDefault(key: String, default: Int): Int = getInt(key) ?: default
    fun JsonObject.getInt(key: String): Int? = get(key)?.getInteger()

    fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray = getJsonArray(key) ?: default
    fun JsonObject.getJsonArray(key: String): JsonArray? = get(key)?.getJsonArray()

    fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject = getJsonObject(key) ?: default
    fun JsonObject.getJsonObject(key: String): JsonObject? = get(key)?.getJsonObject()

    fun JsonObject.getLongOrDefault(key: String, default: Long): Long = getLong(key) ?: default
    fun JsonObject.getLong(key: String): Long? = get(key)?.getLong()

    fun JsonObject.getStringOrDefault(key: String, default: String): String = getString(key) ?: default
    fun JsonObject.getString(key: String): String? = get(key)?.getString()

    /**
     * Throws when the key is absent, holds JSON null or holds an object, not only when it is
     * missing.
     */
    fun JsonObject.getStringOrThrow(key: String): String = getString(key) ?: throw MissingFieldException(message = buildErrorMessage(type = "String", key = key))

    fun String.parseJsonObjectOrNull(): JsonObject? = try {
        // Valid JSON that is not an object, such as an array, also yields null, as does a parse
        // error.
        JsonParser.parseString(this).asJsonObject
    } catch (error: Exception) {
        null
    }

    fun JsonObject.getIntegerMap(): LinkedHashMap<String, Int?> = LinkedHashMap<String, Int?>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key, value.getInteger())
        }
    }
}
