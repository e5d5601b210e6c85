// Stand-in for the chat vendor's channel member (see User.kt): a user with its membership state.
package com.sendbird.android.user

import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

open class Member(context: SendbirdContext?, obj: JsonObject) : User(context, obj) {
    /** "joined" or "invited". */
    var state: String = obj.str("state") ?: "joined"
    /** "operator" or "none". */
    var role: String = obj.str("role") ?: "none"
    var isMuted: Boolean = obj.get("is_muted")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("state", state)
        addProperty("role", role)
        addProperty("is_muted", isMuted)
    }
}
