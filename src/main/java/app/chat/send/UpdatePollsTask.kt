package app.chat.send

/**
 * Gives each cached message of [channelUrl] the poll it carries, as [polls] now have them; a poll
 * whose message is not cached is dropped.
 */
internal class UpdatePollsTask(
    private val polls: List<poll.Poll>,
    private val dao: MessageDaoImpl,
    private val channelUrl: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        for (poll in polls) {
            val message = dao.getMessage2(channelUrl, false, poll.messageId) ?: continue
            message.poll = poll
            dao.upsert2(channelUrl, message)
        }
    }
}
