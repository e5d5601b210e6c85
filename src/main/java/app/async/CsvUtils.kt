/*
 * Stateless helpers for Gson arrays, fare checks and byte comparison, kept in one object that Gson
 * can also use as an ObjectConstructor yielding an empty LinkedHashMap. collectStrings converts
 * each element through JsonBodyBuilder.getString and returns the destination list itself, earlier
 * contents included.
 */
package app.async

import app.async.JsonBodyBuilder.getString
import app.fare2.Fare
import app.fare2.FareType
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.internal.ObjectConstructor

object CsvUtils : ObjectConstructor<Any> {

    // Constant-time comparison to protect against timing attacks
    fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
        if (a.size != b.size) return false
        var result = 0
        // Every byte pair is XORed and ORed into result, so any difference leaves it nonzero while
        // the loop still runs the full length.
        for (i in a.indices) result = result or (a[i].toInt() xor b[i].toInt())
        return result == 0
    }

    fun Collection<Any?>.toJsonArray(): JsonArray = JsonArray().apply {
        // Items of other types, null and nested collections are skipped: listOf("a", null, 1,
        // listOf(2)) gives ["a",1].
        this@toJsonArray.forEach { item ->
            when (item) {
                is Char -> add(item)
                is String -> add(item)
                is Number -> add(item)
                is Boolean -> add(item)
                is JsonElement -> add(item)
            }
        }
    }

    fun JsonArray.collectStrings(destination: ArrayList<String>): List<String> {
        forEach { jsonElement ->
            jsonElement.getString()?.let { string ->
                destination.add(string)
            }
        }
        return destination
    }

    override fun construct(): Any = LinkedHashMap<Any, Any>()

    fun isValidFare(fare: Fare): Boolean = when (fare.type) {
        FareType.FIXED -> fare.price?.let { it >= 0 } ?: false
        FareType.ESTIMATE -> fare.roundedPrice?.let { it >= 0 } ?: false
        // min must be strictly below max, so a 10..10 range is invalid.
        FareType.RANGE -> fare.priceRange?.run { minimumPrice >= 0 && maximumPrice >= 0 && minimumPrice < maximumPrice } ?: false
    }
}
