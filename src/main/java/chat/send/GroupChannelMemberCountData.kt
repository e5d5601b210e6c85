/*
 * Holds one group channel count entry: its raw JSON, URL and timestamp.
 */
package chat.send

import com.google.gson.JsonObject

data class GroupChannelMemberCountData(val obj: JsonObject, val channelUrl: String, val ts: Long)
