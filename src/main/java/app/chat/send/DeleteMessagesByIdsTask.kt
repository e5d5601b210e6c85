/*
 * Deletes rows by message ID within one channel, with one delete per ID, and adds the removed row
 * count into a shared AtomicReference.
 */
package app.chat.send

import android.database.sqlite.SQLiteDatabase
import app.logging2.LogCategory
import app.logging2.Logger2
import java.util.concurrent.atomic.AtomicReference

class DeleteMessagesByIdsTask(
    private val messageIds: List<Long>,
    private val deletedCount: AtomicReference<Int?>,
    private val channelUrl: String,
    private val dao: MessageDaoImpl
) : () -> Int {

    override fun invoke(): Int {
        for (id in messageIds) {
            val affectedRows = (dao.writer as SQLiteDatabase).delete(
                "sendbird_message_table",
                "channel_url = ? AND message_id = ?",
                arrayOf(channelUrl, id.toString())
            )
            Logger2.log(
                tag = LogCategory.DB,
                message = "deleteAllByIds(). [$id] affectedRows : $affectedRows"
            )
            // Null counts as 0, and a repeated ID adds 0 the second time because its row is
            // already gone.
            deletedCount.set((deletedCount.get() ?: 0) + affectedRows)
        }

        return deletedCount.get() ?: 0
    }
}
