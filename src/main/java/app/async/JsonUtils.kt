/*
 * Keyed, null-tolerant reads and writes over Gson JsonObjects, built on the element getters of
 * JsonBodyBuilder and the array helpers of CsvUtils. Each read resolves the key with get and
 * converts the element with a getter that logs and returns null on failure; the OrDefault, OrEmpty
 * and OrThrow forms then replace that null. The map readers copy entries in source order into a
 * LinkedHashMap and drop those that convert to null. Writes go through addValue, which picks a
 * Gson add by the value's runtime type and leaves out null or unsupported values, while the plain
 * functions taking a nullable JsonObject delegate to the extensions so that a null object reads
 * like an absent key.
 */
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

object JsonUtils {

    /**
     * The map's type allows null arrays, but putIfNotNull never stores one, so keys whose value is
     * not an array are simply missing.
     */
    fun JsonObject.getJsonArrayMap(): LinkedHashMap<String, JsonArray?> = LinkedHashMap<String, JsonArray?>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key = key, value = value.getJsonArray())
        }
    }

    /**
     * Gson holds JSON null as JsonNull rather than Kotlin null, so every entry, JsonNull included,
     * is copied.
     */
    fun JsonObject.getJsonElementMap(): LinkedHashMap<String, JsonElement> = LinkedHashMap<String, JsonElement>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key, value)
        }
    }

    /**
     * Keys go through toString, so a null key becomes "null"; values are written by addValue,
     * which recurses into nested maps but not into collections inside collections: mapOf(1 to
     * listOf(listOf(2))) gives {"1":[]}.
     */
    fun Map<*, *>.toJsonObject(): JsonObject = JsonObject().also { jsonObject ->
        forEach { entry ->
            jsonObject.addValue(key = entry.key.toString(), value = entry.value)
        }
    }

    fun JsonObject.getLongMap(): LinkedHashMap<String, Long> = LinkedHashMap<String, Long>().also { map ->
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
     * The first matching branch wins; null and any type not listed fall to else and write nothing,
     * leaving any existing value under key unchanged.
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
        // Skips both null and ""; a blank string such as " " is still written.
        if (value?.isNotEmpty() == true) addValue(key = key, value = value)
    }

    fun JsonObject.addCollectionIfNotEmpty(key: String, value: Collection<*>?) {
        if (value?.isNotEmpty() == true) addValue(key = key, value = value)
    }

    fun JsonObject.getObjectListOrEmpty(key: String): List<JsonObject> = getObjectList(key) ?: emptyList()

    /**
     * Null when the key is absent, JSON null or not an array; elements that are not objects are
     * left out, so [{}, 1, {}] yields two objects.
     */
    fun JsonObject.getObjectList(key: String): ArrayList<JsonObject>? = getJsonArray(key)?.let { array ->
        ArrayList<JsonObject>().apply {
            array.forEach { jsonElement ->
                jsonElement.getJsonObject()?.let { add(it) }
            }
        }
    }

    fun JsonObject.getLongListOrEmpty(key: String): List<Long> = getLongList(key) ?: emptyList()
    /**
     * Elements that asLong cannot convert, such as "x" or objects, are left out, while a number
     * 2.5 is kept as 2.
     */
    fun JsonObject.getLongList(key: String): ArrayList<Long>? = getJsonArray(key)?.let { array ->
        ArrayList<Long>().apply {
            array.forEach { jsonElement ->
                jsonElement.getLong()?.let { add(it) }
            }
        }
    }

    fun JsonObject.getStringListOrEmpty(key: String): List<String> = getStringList(key) ?: emptyList()
    /**
     * Numbers and booleans come back as their text, so [1, true, "a"] gives "1", "true" and "a".
     */
    fun JsonObject.getStringList(key: String): List<String>? = getJsonArray(key)?.let { array -> array.collectStrings(ArrayList()) }

    fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean = getBoolean(key) ?: default
    /**
     * Gson reads a non-boolean primitive through its text, so "yes" or 1 gives false rather than
     * null; elements such as objects or JSON null reach the catch.
     */
    fun JsonObject.getBoolean(key: String): Boolean? = get(key)?.let {
        try {
            it.asBoolean
        } catch (error: Exception) {
            Logger2.debugFormatted("Expected [${Boolean::class}] value in $it.")
            null
        }
    }

    /**
     * A string such as "1.5" is parsed; an unparsable one ends in the catch and gives null.
     */
    fun JsonObject.getFloat(key: String): Float? = get(key)?.let {
        try {
            it.asFloat
        } catch (error: Exception) {
            Logger2.debugFormatted("Expected [${Float::class}] value in $it.")
            null
        }
    }

    fun JsonObject.getIntOrDefault(key: String, default: Int): Int = getInt(key) ?: default
    /**
     * A missing key gives null from get before any conversion, so only present keys can log a
     * failed conversion.
     */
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
     * Throws both for an absent key and for a value with no string form, with a message such as
     * Expected String value with key=id in {...}.
     */
    fun JsonObject.getStringOrThrow(key: String): String = getString(key) ?: throw MissingFieldException(message = buildErrorMessage(type = "String", key = key))

    fun String.parseJsonObjectOrNull(): JsonObject? = try {
        // Any parse error, and any valid JSON whose root is not an object such as [1], gives null,
        // without the debug log the getters write.
        JsonParser.parseString(this).asJsonObject
    } catch (error: Exception) {
        null
    }

    fun JsonObject.getIntegerMap(): LinkedHashMap<String, Int?> = LinkedHashMap<String, Int?>().also { map ->
        entrySet().forEach { (key, value) ->
            map.putIfNotNull(key, value.getInteger())
        }
    }

    private fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
        // Lets every map reader above drop entries whose conversion failed instead of storing
        // null.
        if (value != null) put(key, value)
    }

    // The same reads and writes in the form the callers use, JsonUtils.getX(json, key): a null
    // json reads as a missing key.
    @JvmName("getLongOf") fun getLong(json: JsonObject?, key: String): Long? = json?.getLong(key)
    @JvmName("getLongOf") fun getLong(json: JsonObject?, key: String, default: Long): Long = getLong(json, key) ?: default
    @JvmName("getLongOrDefaultOf") fun getLongOrDefault(json: JsonObject?, key: String, default: Long): Long = getLong(json, key, default)
    fun getLongOrNull(json: JsonObject?, key: String): Long? = getLong(json, key)
    /**
     * Also a Long read, so a number 2.5 gives 2 while the string "2.5" gives null.
     */
    fun getNumber(json: JsonObject?, key: String): Long? = getLong(json, key)
    @JvmName("getStringOf") fun getString(json: JsonObject?, key: String): String? = json?.getString(key)
    @JvmName("getStringOf") fun getString(json: JsonObject?, key: String, default: String): String = getString(json, key) ?: default
    @JvmName("getStringOrDefaultOf") fun getStringOrDefault(json: JsonObject?, key: String, default: String): String = getString(json, key, default)
    fun getStringOrNull(json: JsonObject?, key: String): String? = getString(json, key)
    @JvmName("getBooleanOf") fun getBoolean(json: JsonObject?, key: String): Boolean? = json?.getBoolean(key)
    @JvmName("getBooleanOf") fun getBoolean(json: JsonObject?, key: String, default: Boolean): Boolean = getBoolean(json, key) ?: default
    @JvmName("getBooleanOrDefaultOf") fun getBooleanOrDefault(json: JsonObject?, key: String, default: Boolean): Boolean = getBoolean(json, key, default)
    fun getBooleanOrNull(json: JsonObject?, key: String): Boolean? = getBoolean(json, key)
    @JvmName("getIntOf") fun getInt(json: JsonObject?, key: String): Int? = json?.getInt(key)
    @JvmName("getIntOf") fun getInt(json: JsonObject?, key: String, default: Int): Int = getInt(json, key) ?: default
    @JvmName("getIntOrDefaultOf") fun getIntOrDefault(json: JsonObject?, key: String, default: Int): Int = getInt(json, key, default)
    fun getIntOrNull(json: JsonObject?, key: String): Int? = getInt(json, key)
    @JvmName("getJsonObjectOf") fun getJsonObject(json: JsonObject?, key: String): JsonObject? = json?.getJsonObject(key)
    @JvmName("getJsonObjectOf") fun getJsonObject(json: JsonObject?, key: String, default: JsonObject): JsonObject = getJsonObject(json, key) ?: default
    fun getJsonObjectOrNull(json: JsonObject?, key: String): JsonObject? = getJsonObject(json, key)
    fun getObject(json: JsonObject?, key: String): JsonObject? = getJsonObject(json, key)
    /**
     * The default is used for an absent key, a null json or a value that is not an object.
     */
    fun getObject(json: JsonObject?, key: String, default: JsonObject): JsonObject = getJsonObject(json, key, default)
    fun getObjectOrNull(json: JsonObject?, key: String): JsonObject? = getJsonObject(json, key)
    @JvmName("getJsonArrayOf") fun getJsonArray(json: JsonObject?, key: String): JsonArray? = json?.getJsonArray(key)
    @JvmName("getJsonArrayOrDefaultOf") fun getJsonArrayOrDefault(json: JsonObject?, key: String, default: JsonArray): JsonArray = getJsonArray(json, key) ?: default
    /** The objects of the array under [key]; empty when there is none. */
    fun getArray(json: JsonObject?, key: String): List<JsonObject> = getObjectListOrEmpty(json, key)
    @JvmName("getStringListOf") fun getStringList(json: JsonObject?, key: String): List<String>? = json?.getStringList(key)
    @JvmName("getStringListOrEmptyOf") fun getStringListOrEmpty(json: JsonObject?, key: String): List<String> = getStringList(json, key) ?: emptyList()
    @JvmName("getLongListOf") fun getLongList(json: JsonObject?, key: String): List<Long>? = json?.getLongList(key)
    fun getLongListOrNull(json: JsonObject?, key: String): List<Long>? = getLongList(json, key)
    @JvmName("getObjectListOrEmptyOf") fun getObjectListOrEmpty(json: JsonObject?, key: String): List<JsonObject> = json?.getObjectListOrEmpty(key) ?: emptyList()
    fun getJsonObjectList(json: JsonObject?, key: String): List<JsonObject>? = json?.getObjectList(key)
    fun toJsonObjectOrNull(json: String?): JsonObject? = json?.parseJsonObjectOrNull()
    /**
     * Narrows the value type to non-null; the extension has already filtered the entries, and
     * toMap keeps their order.
     */
    @JvmName("getStringMapOf") fun getStringMap(json: JsonObject): Map<String, String> =
        json.getStringMap().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    @JvmName("toJsonObjectOf") fun toJsonObject(map: Map<*, *>): JsonObject = map.toJsonObject()

    // Writes: a null value leaves the key out.
    @JvmName("addValueOf") fun addValue(json: JsonObject, key: String, value: Any?) { json.addValue(key, value) }
    /**
     * Each of these forwards to addValue unchanged, so they also drop unsupported types and,
     * unlike addStringIfNotEmpty, write "" and empty collections.
     */
    fun addIfNotNull(json: JsonObject, key: String, value: Any?) = addValue(json, key, value)
    fun put(json: JsonObject, key: String, value: Any?) = addValue(json, key, value)
    fun putOptional(json: JsonObject, key: String, value: Any?) = addValue(json, key, value)
    fun putIfNonNull(json: JsonObject, key: String, value: Any?) = addValue(json, key, value)
    fun putString(json: JsonObject, key: String, value: String?) = addValue(json, key, value)
    fun putCollection(json: JsonObject, key: String, value: Collection<*>?) = addValue(json, key, value)
    /**
     * Unlike putCollection, leaves the key out for an empty collection as well as for null.
     */
    @JvmName("addCollectionIfNotEmptyOf") fun addCollectionIfNotEmpty(json: JsonObject, key: String, value: Collection<*>?) { json.addCollectionIfNotEmpty(key, value) }

    /**
     * Gives the same text that getStringOrThrow puts in its exception.
     */
    fun missingFieldMessage(json: JsonObject, type: String, key: String): String = json.buildErrorMessage(type, key)
}

/** Adds [value] under [key] unless it is null. */
fun JsonObject.addIfPresent(key: String, value: Any?) = JsonUtils.addIfNotNull(this, key, value)
