/*
 * Represents one answer option of a poll, built from JSON by asPollOption and written back by
 * toJson. Most fields are fixed after parsing; only voteCount and lastPollVoteEventAppliedAt
 * change, and Poll.applyVoteEvent sets them when a newer vote event arrives. toJson stores
 * lastPollVoteEventAppliedAt under ts, the key asPollOption reads it from, so the stale-event
 * guard survives a round trip.
 */
package poll

import com.google.gson.JsonObject
import sdk.connection.SendbirdContext as SdkContext
import creator.ModelCreator
import app.async.JsonUtils
import app.session.RequestQueue
import sdk.ChatSdk

/**
 * lastPollVoteEventAppliedAt holds the ts of the last vote event applied to this option, and later
 * events are compared against it. requestQueue comes from the context and is not serialised.
 */
class PollOption(
    val pollId: Long,
    val id: Long,
    val text: String,
    val createdBy: String?,
    val createdAt: Long,
    var voteCount: Long,
    val updatedAt: Long,
    var lastPollVoteEventAppliedAt: Long,
    private val requestQueue: RequestQueue
) {

    /**
     * Compares every field, including requestQueue and the vote fields, so the same option
     * compares unequal before and after a vote event updates it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollOption) return false

        if (pollId != other.pollId) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (createdBy != other.createdBy) return false
        if (createdAt != other.createdAt) return false
        if (voteCount != other.voteCount) return false
        if (updatedAt != other.updatedAt) return false
        if (lastPollVoteEventAppliedAt != other.lastPollVoteEventAppliedAt) return false
        if (requestQueue != other.requestQueue) return false

        return true
    }

    /**
     * Covers voteCount and lastPollVoteEventAppliedAt, so an option's hash changes when a vote
     * event updates it.
     */
    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + voteCount.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + lastPollVoteEventAppliedAt.hashCode()
        result = 31 * result + requestQueue.hashCode()
        return result
    }

    override fun toString(): String {
        return "PollOption(pollId=$pollId, id=$id, text=$text, createdBy=$createdBy, createdAt=$createdAt, _voteCount=$voteCount, _updatedAt=$updatedAt, lastPollVoteEventAppliedAt=$lastPollVoteEventAppliedAt, requestQueue=$requestQueue)"
    }

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("poll_id", pollId)
            addProperty("id", id)
            addProperty("text", text)
            addProperty("vote_count", voteCount)
            addProperty("created_by", createdBy)
            addProperty("created_at", createdAt)
            addProperty("updated_at", updatedAt)
            addProperty("ts", lastPollVoteEventAppliedAt)
        }
    }

    companion object {
        const val UNSET = -1L

        @JvmStatic
        val CREATOR = object : ModelCreator<PollOption, JsonObject>() {
            // The request queue comes from the SDK service's context, because toJson does not
            // store it.
            override fun create(data: JsonObject): PollOption? = asPollOption(
                ChatSdk.getService(false).context,
                data
            )

            override fun create(instance: PollOption): JsonObject? = instance.toJson()
        }

        /**
         * Never returns null: missing numbers become UNSET, missing text becomes a fixed default
         * string, and createdBy stays null.
         */
        fun asPollOption(
            context: SdkContext,
            jsonObject: JsonObject
        ): PollOption {
            return PollOption(
                pollId = JsonUtils.getLong(jsonObject, "poll_id", UNSET),
                id = JsonUtils.getLong(jsonObject, "id", UNSET),
                text = JsonUtils.getStringOrDefault(
                    jsonObject,
                    "text",
                    "POLL_OPTION_DEFAULT_TEXT"
                ),
                createdBy = JsonUtils.getString(jsonObject, "created_by"),
                createdAt = JsonUtils.getLong(jsonObject, "created_at", UNSET),
                voteCount = JsonUtils.getLong(jsonObject, "vote_count", UNSET),
                updatedAt = JsonUtils.getLong(jsonObject, "updated_at", UNSET),
                lastPollVoteEventAppliedAt = JsonUtils.getLong(jsonObject, "ts", UNSET),
                requestQueue = context.requestQueue
            )
        }
    }
}
