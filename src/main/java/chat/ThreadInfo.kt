package chat

import com.google.gson.JsonObject

/** The reply thread of a message, as the message list carries it beside the message. */
data class ThreadInfo(val json: JsonObject)
