package app.conversation

import com.google.gson.JsonObject
import conversation.Conversation

/** Writes a channel's conversation back into the JSON a channel is stored as. */
object Conversations {
    /** The conversation as the server sent it. */
    fun toJson(conversation: Conversation): JsonObject = conversation.json.deepCopy()
}
