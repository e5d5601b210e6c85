package app.chat.send

/**
 * Maps a channel URL and timestamp to an SQL fragment, e.g. ("a'b", 100) gives (channel_url =
 * 'a''b' AND created_at <= 100).
 */
object ChannelTimestampClause : Function1<Pair<String, Long>, String> {
    override fun invoke(channelAndTimestamp: Pair<String, Long>): String {
        // Quotes in the channel URL are doubled so the literal stays well-formed
        return "(channel_url = '${channelAndTimestamp.first.replace("'", "''")}' AND created_at <= ${channelAndTimestamp.second})"
    }
}
