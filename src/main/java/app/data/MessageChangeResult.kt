/*
 * Records how one message moved in the memory cache: the entry it replaced (if any), the entry
 * stored, and a MessageChangeType. equals and hashCode compare all three fields, and a null
 * previous message hashes as 0.
 */
package app.data

import chat.message.BaseMessage

class MessageChangeResult(
    val previousMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: MessageChangeType) {

  enum class MessageChangeType {
    PENDING_CREATED,
    PENDING_TO_FAILED,
    PENDING_TO_SUCCEEDED,
    FAILED_TO_SUCCEEDED,
    FAILED_TO_PENDING,
    TRANSLATED,
    NOTHING
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageChangeResult) return false
    return if (previousMessage != other.previousMessage) false
    else if (upsertedMessage != other.upsertedMessage) false
    else type == other.type
  }

  override fun hashCode(): Int {
    var result = previousMessage?.hashCode() ?: 0
    result = 31 * result + upsertedMessage.hashCode()
    return 31 * result + type.hashCode()
  }

  override fun toString(): String {
    // For example, "[PENDING_TO_SUCCEEDED] r1[PENDING] -> r1[SUCCEEDED]"; with no previous
    // message, both parts before the arrow print null.
    return "[$type] ${previousMessage?.requestId}[${previousMessage?.sendingStatus}] " +
        "-> ${upsertedMessage.requestId}[${upsertedMessage.sendingStatus}]"
  }

}
