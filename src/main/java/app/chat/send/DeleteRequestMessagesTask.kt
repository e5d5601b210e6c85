/*
 * Deletes each message's row by request ID in one channel, unless that row is stored as SUCCEEDED.
 */
package app.chat.send

import android.database.sqlite.SQLiteDatabase
import chat.message.BaseMessage
import chat.message.SendingStatus

class DeleteRequestMessagesTask(
    private val messages: List<BaseMessage>,
    private val dao: MessageDaoImpl,
    private val channelUrl: String
) : () -> List<Boolean> {

    override fun invoke(): List<Boolean> {
        return messages.map { message ->
            val affectedRows = (dao.writer as SQLiteDatabase).delete(
                "sendbird_message_table",
                "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
                arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
            )

            // Gives one flag per input message, in order: true when at least one row was removed.
            affectedRows >= 1
        }
    }
}
