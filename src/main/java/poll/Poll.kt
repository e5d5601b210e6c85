/*
 * Models one poll parsed from JSON and keeps it current as server events arrive. asPoll builds an
 * instance with fallback values for absent keys, and updateFromJson then merges only the keys that
 * a later payload carries. The two event handlers run their own checks and then pass their raw
 * JSON through updateFromJson. applyUpdateEvent drops events older than what the poll and its
 * options already hold, while applyVoteEvent sets per-option counts guarded by each option's last
 * applied vote timestamp. toJson writes the keys asPoll reads, which lets CREATOR turn polls into
 * JSON and back.
 */
package poll

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext as SdkContext
import creator.ModelCreator
import app.async.JsonUtils
import app.logging2.Logger2 as Logger
import pollmanager.OptionVoteCount
import pollmanager.PollManager
import sdk.ChatSdk

class Poll(
    private val context: SdkContext,
    pollManager: PollManager,
    val pollId: Long,
    val messageId: Long,
    var title: String,
    var data: PollData?,
    var voterCount: Long,
    var options: List<PollOption>,
    var createdBy: String,
    var allowUserSuggestion: Boolean,
    var allowMultipleVotes: Boolean,
    var createdAt: Long,
    var updatedAt: Long,
    var closeAt: Long,
    var _status: PollStatus,
    var votedPollOptionIds: List<Long>
) {

    /**
     * Merges a partial payload: each field changes only when its key is present and yields a
     * value, so absent keys keep their current values. A data element that is not an object with
     * text leaves data as it is, so this cannot clear data to null.
     */
    fun updateFromJson(jsonObject: JsonObject) {
        JsonUtils.getString(jsonObject, "title")?.let { title = it }

        jsonObject.get("data")
            ?.let { PollData.asPollData(it) }
            ?.let { data = it }

        JsonUtils.getNumber(jsonObject, "voter_count")?.let { voterCount = it.toLong() }

        // A present options array replaces the whole list and drops non-object elements, so an
        // empty array leaves the poll with no options.
        JsonUtils.getJsonArray(jsonObject, "options")
            ?.let { jsonArray ->
                options = jsonArray.filter { it.isJsonObject }.map { element ->
                    PollOption.asPollOption(context, element.asJsonObject)
                }
            }

        JsonUtils.getString(jsonObject, "created_by")?.let { createdBy = it }

        JsonUtils.getBoolean(jsonObject, "allow_user_suggestion")
            ?.let { allowUserSuggestion = it }

        JsonUtils.getBoolean(jsonObject, "allow_multiple_votes")
            ?.let { allowMultipleVotes = it }

        JsonUtils.getNumber(jsonObject, "created_at")?.let { createdAt = it.toLong() }

        JsonUtils.getNumber(jsonObject, "updated_at")?.let { updatedAt = it.toLong() }

        JsonUtils.getNumber(jsonObject, "close_at")?.let { closeAt = it.toLong() }

        // fromValue never returns null, so any status string present sets the status, and an
        // unrecognised one becomes CLOSED.
        JsonUtils.getString(jsonObject, "status")
            ?.let { PollStatus.fromValue(it) }
            ?.let { _status = it }

        JsonUtils.getLongListOrNull(jsonObject, "voted_option_ids")
            ?.let { votedPollOptionIds = it }
    }

    /**
     * Returns false and changes nothing when the event is for another poll or is older than the
     * current state; otherwise merges the event and returns true.
     */
    fun applyUpdateEvent(pollUpdateEvent: PollUpdateEvent): Boolean {
        if (pollId != pollUpdateEvent.pollId) {
            Logger.error(
                "current poll id is $pollId but tried to apply PEDI with poll id ${pollUpdateEvent.pollId}"
            )
            return false
        }

        val rawJson = pollUpdateEvent.rawJson
        // Shadows the updatedAt property and is -1 when the event lacks the key, so only the
        // event's option timestamps can then make it count as new.
        val updatedAt = JsonUtils.getLong(rawJson, "updated_at", -1)
        val options =
            JsonUtils.getJsonArray(rawJson, "options")
                ?.filter { it.isJsonObject }
                ?.map { element ->
                    PollOption.asPollOption(context, element.asJsonObject)
                } ?: listOf()

        // Freshness is the newest of the poll's own timestamp and any option's, or -1 with no
        // options. Example: a poll at 100 with options at 90 and 120 gives 120, and an event at
        // 110 with an option at 115 gives 115, so 120 > 115 rejects it. Equal values pass, so an
        // event with the same timestamps is applied again.
        val currentUpdatedAt = kotlin.math.max(this.updatedAt, this.options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L)
        val eventUpdatedAt = kotlin.math.max(updatedAt, options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L)

        // The poll already holds newer data than the event.
        if (currentUpdatedAt > eventUpdatedAt) {
            Logger.w("current poll's updated at(${this.updatedAt}) is bigger than event's updated at($rawJson).")

            return false
        }

        updateFromJson(rawJson)
        // Keep only the voted ids that still belong to an option.
        val pollOptionIds = this.options.map { option -> option.id }.toSet()
        // The event may have removed options, so voted ids are cut down to the current option ids,
        // and duplicates collapse. Example: voted [1, 2, 3] with options now [2, 3, 4] becomes [2,
        // 3].
        this.votedPollOptionIds = this.votedPollOptionIds.toSet().intersect(pollOptionIds).toList()

        return true
    }

    /**
     * Applies vote counts from the event to matching options, then merges the event's top-level
     * fields; returns false only for a different poll id.
     */
    fun applyVoteEvent(pollVoteEvent: PollVoteEvent): Boolean {
        if (pollId != pollVoteEvent.pollId) {
            Logger.error(
                "current poll id is $pollId but tried to apply VOTE with poll id ${pollVoteEvent.pollId}"
            )
            return false
        }

        val rawJson = pollVoteEvent.rawJson
        options.forEach { pollOption ->
            val eventTs = JsonUtils.getLong(rawJson, "ts", -1)
            // Every option reads the same ts, so a missing ts, or a poll whose own id is UNSET,
            // skips all options and logs once per option.
            if (pollId == -1L || eventTs == -1L) {
                Logger.error("malformed data from server:$rawJson")
                return@forEach
            }

            // Skips an option that already took a newer vote event; an event with an equal ts is
            // applied again.
            if (pollOption.lastPollVoteEventAppliedAt > eventTs) {
                return@forEach
            }

            // The counts array is parsed again for each option. Non-object entries are dropped,
            // while entries missing option_id or vote_count are only logged and kept with -1.
            // Example: option 7, with entries {5, 2} and {7, 4} at ts 300, gets voteCount 4 and
            // lastPollVoteEventAppliedAt 300.
            JsonUtils.getJsonArrayOrDefault(rawJson, "updated_vote_counts", JsonArray(0))
                .mapNotNull { element ->
                    val voteCountJson = element as? JsonObject
                    if (voteCountJson == null) {
                        Logger.d("jsonObject is null")
                        return@mapNotNull null
                    }
                    val optionId = JsonUtils.getLong(voteCountJson, "option_id", -1)
                    if (optionId == -1L) {
                        Logger.d("optionId is invalid. jsonObject=$voteCountJson")
                    }
                    val voteCount = JsonUtils.getLong(voteCountJson, "vote_count", -1)
                    if (voteCount == -1L) {
                        Logger.d("voteCount is invalid. jsonObject=$voteCountJson")
                    }
                    OptionVoteCount(optionId, voteCount)
                }
                .find { optionVoteCount ->
                    optionVoteCount.optionId == pollOption.id
                }?.let { optionVoteCount ->
                    pollOption.voteCount = optionVoteCount.voteCount
                    pollOption.lastPollVoteEventAppliedAt = eventTs
                }
        }

        // Runs even when every option was skipped, so voter_count, voted_option_ids and other
        // top-level fields in the event are always merged. An options array in the event would
        // replace the list just updated.
        updateFromJson(rawJson)
        return true
    }

    /**
     * Writes the same keys asPoll reads, with status as its lowercase value and data as JSON null
     * when absent.
     */
    fun toJson() = JsonObject().apply {
        addProperty("id", pollId)
        addProperty("message_id", messageId)
        addProperty("title", title)
        add("data", data?.getData())
        addProperty("voter_count", voterCount)
        add("options", JsonArray().apply { options.forEach { option -> add(option.toJson()) } })
        addProperty("created_by", createdBy)
        addProperty("allow_user_suggestion", allowUserSuggestion)
        addProperty("allow_multiple_votes", allowMultipleVotes)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("close_at", closeAt)
        addProperty("status", _status.value)
        add(
            "voted_option_ids",
            JsonArray().apply {
                votedPollOptionIds.forEach { id ->
                    add(id)
                }
            }
        )
    }

    /**
     * Identity is pollId plus messageId only, so two snapshots of one poll with different titles
     * or counts are equal; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Poll

        if (pollId != other.pollId) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Poll(id=$pollId, messageId=$messageId, title='$title', data=$data, voterCount=$voterCount, options=$options, createdBy=$createdBy, allowUserSuggestion=$allowUserSuggestion, allowMultipleVotes=$allowMultipleVotes, createdAt=$createdAt, updatedAt=$updatedAt, closeAt=$closeAt, status=$_status, votedPollOptionIds=$votedPollOptionIds)"
    }

    companion object {
        const val UNSET = -1L

        /**
         * Deserialising takes the context and poll manager from the SDK service; serialising is
         * toJson.
         */
        @JvmStatic
        val CREATOR = object : ModelCreator<Poll, JsonObject>() {
            override fun create(data: JsonObject): Poll? {
                val service = ChatSdk.getService(false)
                val pollManager = service.getManagers().pollManager
                return asPoll(service.context, pollManager, data)
            }

            override fun create(instance: Poll): JsonObject? = instance.toJson()
        }

        /**
         * Never returns null. Absent keys give UNSET for id, voter count and timestamps, 0 for
         * messageId, fixed default strings for title and creator, and false for both flags. Status
         * becomes CLOSED, since fromValue(null) matches no value.
         */
        fun asPoll(
            context: SdkContext,
            pollManager: PollManager,
            obj: JsonObject
        ): Poll {
            val id = JsonUtils.getLong(obj, "id", UNSET)
            val messageId = JsonUtils.getLong(obj, "message_id", 0)
            val title = JsonUtils.getStringOrDefault(
                obj,
                "title",
                "DEFAULT_POLL_TITLE"
            )

            val data =
                PollData.asPollData(obj.get("data"))

            val voterCount = JsonUtils.getLong(obj, "voter_count", UNSET)

            val options = JsonUtils.getJsonArray(obj, "options")
                .let { jsonArray ->
                    jsonArray?.filter { it.isJsonObject }?.map { element ->
                        PollOption.asPollOption(context, element.asJsonObject)
                    } ?: emptyList()
                }

            val createdBy = JsonUtils.getStringOrDefault(
                obj,
                "created_by",
                "POLL_DETAILS_DEFAULT_CREATED_BY"
            )
            val allowUserSuggestion = JsonUtils.getBooleanOrDefault(
                obj,
                "allow_user_suggestion",
                false
            )
            val allowMultipleVotes =
                JsonUtils.getBooleanOrDefault(obj, "allow_multiple_votes", false)
            val createdAt = JsonUtils.getLong(obj, "created_at", UNSET)
            val updatedAt = JsonUtils.getLong(obj, "updated_at", UNSET)
            val closeAt = JsonUtils.getLong(obj, "close_at", UNSET)
            val pollStatus =
                JsonUtils.getString(obj, "status").let { statusValue ->
                    PollStatus.fromValue(statusValue)
                }
            // A missing voted list gives an empty one, so the poll starts with no votes by this
            // user.
            val votedPollOptionIds =
                JsonUtils.getLongList(obj, "voted_option_ids") ?: emptyList()

            return Poll(
                context = context,
                pollManager = pollManager,
                pollId = id,
                messageId = messageId,
                title = title,
                data = data,
                voterCount = voterCount,
                options = options,
                createdBy = createdBy,
                allowUserSuggestion = allowUserSuggestion,
                allowMultipleVotes = allowMultipleVotes,
                createdAt = createdAt,
                updatedAt = updatedAt,
                closeAt = closeAt,
                _status = pollStatus,
                votedPollOptionIds = votedPollOptionIds
            )
        }
    }
}
