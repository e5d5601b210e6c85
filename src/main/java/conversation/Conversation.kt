/*
 * Decodes a conversation from a Gson JsonObject into read-only typed fields, all assigned once in
 * the init block. Only the id is required. Status, channel info, handoff and resolution are handed
 * to ConversationStatus, ConversationChannelInfo, Handoff and ConversationResolution, each of
 * which reads its own nested object. The source JSON stays on the instance, but equals, hashCode
 * and toString use only the decoded fields, so two conversations read from differently formatted
 * JSON can still be equal.
 */
package conversation

import app.async.JsonUtils
import com.google.gson.JsonObject
import kotlinx.serialization.MissingFieldException

class Conversation(json: JsonObject) {
    /** The JSON the conversation was read from. */
    val json: JsonObject = json

    val id: Int
    val status: ConversationStatus
    val channelInfo: ConversationChannelInfo
    val csat: Int?
    val csatReason: String?
    val topics: List<String>?
    val handoff: Handoff?
    val csatType: String?
    val csatExpireAt: Long?
    val resolution: ConversationResolution?

    init {
        // When getIntOrNull yields null, construction stops with MissingFieldException, so no
        // instance exists without an id.
        id = JsonUtils.getIntOrNull(json, "id")
                ?: throw MissingFieldException(listOf("id"), JsonUtils.missingFieldMessage(json, "Int", "id"), null)
        // An absent or unknown status string resolves to OPEN through ConversationStatus.from.
        status = ConversationStatus.from(JsonUtils.getString(json, "status"))
        // Without a channel object an empty JsonObject is read instead, so channelInfo is never
        // null.
        channelInfo = ConversationChannelInfo(JsonUtils.getObject(json, "channel", JsonObject()))
        csat = JsonUtils.getIntOrNull(json, "csat")
        csatReason = JsonUtils.getStringOrNull(json, "csat_reason")
        topics = JsonUtils.getStringList(json, "topics")
        // Handoff here and resolution below stay null unless the key yields an object; no default
        // instance is built for them.
        val undecodedHandoff = JsonUtils.getObjectOrNull(json, "handoff")
        handoff = undecodedHandoff?.let { Handoff(it) }
        csatType = JsonUtils.getStringOrNull(json, "csat_type")
        csatExpireAt = JsonUtils.getLongOrNull(json, "csat_expire_at")
        val undecodedResolution = JsonUtils.getObjectOrNull(json, "resolution")
        resolution = undecodedResolution?.let { ConversationResolution(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (channelInfo != other.channelInfo) return false
        if (csat != other.csat) return false
        if (csatReason != other.csatReason) return false
        if (topics != other.topics) return false
        if (handoff != other.handoff) return false
        if (csatType != other.csatType) return false
        if (csatExpireAt != other.csatExpireAt) return false
        if (resolution != other.resolution) return false

        return true
    }

    /**
     * Covers the same fields in the same order as equals; each null field adds 0 before the next
     * multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + channelInfo.hashCode()
        result = 31 * result + (csat?.hashCode() ?: 0)
        result = 31 * result + (csatReason?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (handoff?.hashCode() ?: 0)
        result = 31 * result + (csatType?.hashCode() ?: 0)
        result = 31 * result + (csatExpireAt?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationImpl(id=$id, status=$status, channelInfo=$channelInfo, csat=$csat, csatReason=$csatReason, topics=$topics, handoff=$handoff, csatType=$csatType, csatExpireAt=$csatExpireAt, resolution=$resolution)"
    }
}
