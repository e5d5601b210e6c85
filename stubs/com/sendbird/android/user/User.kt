// Stand-in for the chat vendor's user model (com.sendbird.android.user), which no registry here
// serves: a user parsed from the chat server's JSON, with the members the SDK files call.
package com.sendbird.android.user

import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

open class User(val context: SendbirdContext?, obj: JsonObject) {
    val userId: String = obj.str("user_id") ?: obj.str("guest_id") ?: ""
    var nickname: String = obj.str("nickname") ?: obj.str("name") ?: ""
    var profileUrl: String = obj.str("profile_url") ?: obj.str("image") ?: ""
    var isActive: Boolean = obj.get("is_active")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
        addProperty("is_active", isActive)
    }

    /** [toJson] under the short name the SDK files call. */
    fun d(): JsonObject = toJson()

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"

    protected fun JsonObject.str(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString
}
