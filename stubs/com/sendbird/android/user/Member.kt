// Stand-in for the chat vendor's channel member (see User.kt): a user with its membership state, one of the members a channel's views list (channel.ChannelMember).
package com.sendbird.android.user

import app.async.JsonUtils
import app.member.MemberState
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

open class Member(context: SendbirdContext?, obj: JsonObject) : User(context, obj), channel.ChannelMember {
    /** "joined" or "invited". */
    var state: String = JsonUtils.getStringOrDefault(obj, "state", "joined")
    /** "operator" or "none". */
    var role: String = JsonUtils.getStringOrDefault(obj, "role", "none")
    var isMuted: Boolean = JsonUtils.getBooleanOrDefault(obj, "is_muted", false)

    /** [state] as the SDK's MemberState, under the short name the SDK files call. */
    var c: MemberState
        get() = MemberState.entries.firstOrNull { it.value == state } ?: MemberState.NONE
        set(value) {
            state = value.value
        }

    /** [isMuted] under the short name the SDK files call. */
    var g: Boolean
        get() = isMuted
        set(value) {
            isMuted = value
        }

    /** The member's restriction while muted, under the short name the SDK files call; null otherwise. */
    var h: RestrictionInfo? = null

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("state", state)
        addProperty("role", role)
        addProperty("is_muted", isMuted)
    }
}
