// Stand-in for the chat vendor's muted or banned user (see User.kt).
package com.sendbird.android.user

import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

open class RestrictedUser(context: SendbirdContext?, obj: JsonObject) : User(context, obj) {
    /** "muted" or "banned". */
    val restrictionType: String = obj.str("restriction_type") ?: "muted"
    val description: String = obj.str("description") ?: ""
    /** When the restriction ends, -1 for never. */
    val endAt: Long = obj.get("end_at")?.takeIf { it.isJsonPrimitive }?.asLong ?: -1L
}
