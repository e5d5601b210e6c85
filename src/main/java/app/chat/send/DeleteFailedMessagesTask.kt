/*
 * Deletes the stored rows of the given messages that are marked FAILED in one channel. It returns
 * the request IDs whose delete removed at least one row.
 */
package app.chat.send

import android.database.sqlite.SQLiteDatabase
import app.channel.group.BaseChannel
import app.logging2.LogCategory
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.SendingStatus

class DeleteFailedMessagesTask(
    private val messages: ArrayList<BaseMessage>,
    private val dao: MessageDaoImpl,
    private val channel: BaseChannel
) : () -> List<String> {

    override fun invoke(): List<String> {
        val failedMessages = ArrayList<BaseMessage>()

        for (message in messages) {
            Logger2.log(
                tag = LogCategory.DB,
                message = "deleteFailedMessage in channel: ${channel.url}, " +
                        "messageId: ${message.messageId}, requestId: ${message.requestId}"
            )

            // Messages that are not FAILED in memory are only logged. The SQL also requires
            // FAILED, so a row whose stored status differs is kept.
            if (message.sendingStatus == SendingStatus.FAILED) {
                val rowsAffected = (dao.writer as SQLiteDatabase).delete(
                    "sendbird_message_table",
                    "channel_url = ? AND request_id = ? AND sending_status = ?",
                    arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
                )

                if (rowsAffected >= 1) {
                    failedMessages.add(message)
                }
            }
        }

        // The order follows the input list and skips messages whose delete matched nothing.
        return failedMessages.map { it.requestId }
    }
}
