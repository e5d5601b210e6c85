package chat

/** The reply thread of a message, as the message list carries it beside the message. */
class ThreadInfo
