// Stand-in for the chat vendor's message sender (see User.kt): the user who sent a message, as the
// message's "user" object carries it, with the sender's role in the channel.
package com.sendbird.android.user

import app.async.JsonUtils
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

open class Sender(context: SendbirdContext?, obj: JsonObject) : User(context, obj) {
    /** "operator" or "none". */
    var role: String = JsonUtils.getStringOrDefault(obj, "role", "none")

    override fun toJson(): JsonObject = super.toJson().apply { addProperty("role", role) }
}
