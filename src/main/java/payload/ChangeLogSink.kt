package payload

/** Which parts of each message a message list or change-log request asks the chat server for. */
data class ChangeLogSink(
    val includeThreadInfo: Boolean,
    val includeReactions: Boolean,
    val includeMetaArray: Boolean,
    val includeVotes: Boolean
) {
    companion object {
        fun copyOf(filter: ChangeLogSink): ChangeLogSink = filter.copy()
    }
}
