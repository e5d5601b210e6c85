// Stand-in for the chat vendor's muted or banned user (see User.kt).
package com.sendbird.android.user

import app.async.JsonUtils
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

open class RestrictedUser(context: SendbirdContext?, obj: JsonObject) : User(context, obj) {
    /** "muted" or "banned". */
    val restrictionType: String = JsonUtils.getStringOrDefault(obj, "restriction_type", "muted")
    val description: String = JsonUtils.getStringOrDefault(obj, "description", "")
    /** When the restriction ends, -1 for never. */
    val endAt: Long = JsonUtils.getLongOrDefault(obj, "end_at", -1L)

    /** The restriction, under the short name the SDK files call. */
    val c: RestrictionInfo get() = RestrictionInfo(restrictionType, description, endAt)
}

/** What restricts a user: muted or banned, why, and until when (-1 for never). */
data class RestrictionInfo(val restrictionType: String, val description: String, val endAt: Long) {
    /** The time left until [endAt]. */
    val remainingDuration: Long get() = endAt - System.currentTimeMillis()
}
