/*
 * Wraps a poll's free-text data, which is read from and written as a JSON object with a single
 * text key; equality and hashing use that text alone.
 */
package poll

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import creator.ModelCreator
import app.async.JsonUtils

class PollData(
    private val text: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollData) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "PollData(text=$text)"
    }

    /**
     * Produces exactly the shape asPollData accepts, so CREATOR round-trips.
     */
    fun getData(): JsonObject {
        return JsonObject().apply {
            addProperty("text", text)
        }
    }

    companion object {
        @JvmStatic
        val CREATOR = object : ModelCreator<PollData, JsonObject>() {
            override fun create(data: JsonObject): PollData? = PollData.asPollData(data)

            override fun create(instance: PollData): JsonObject = instance.getData()
        }

        /**
         * Returns null when the element is absent, is not a JSON object, or has no text, and
         * callers treat that null as no data.
         */
        fun asPollData(jsonElement: JsonElement?): PollData? {
            if (jsonElement == null || !jsonElement.isJsonObject) {
                return null
            }

            val text =
                JsonUtils.getString(jsonElement.asJsonObject, "text") ?: return null

            return PollData(text = text)
        }
    }
}
