/*
 * Holds one open channel count entry: raw JSON, URL, timestamp and participant count.
 */
package chat.send

import com.google.gson.JsonObject

data class OpenChannelMemberCountData(val obj: JsonObject, val channelUrl: String, val ts: Long, val participantCount: Int)
