package app.message

/** A message this client sends, as the end of its send hands it on. */
typealias OutgoingMessage = chat.message.BaseMessage
