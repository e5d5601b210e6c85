/*
 * Deletes stored message rows for each given channel URL, optionally limited to one sending
 * status, and adds the deleted row count and the summed serialized size into two shared
 * AtomicReferences. When a status is given, the matching rows are read first so their
 * serialized_data blob sizes can be totalled before the delete removes them. The result pair is
 * read back from the same references, so it also includes any totals they held before this run.
 */
package app.chat.send

import android.database.sqlite.SQLiteDatabase
import app.data.ChannelColumns
import app.logging2.LogCategory
import app.logging2.Logger2
import chat.message.SendingStatus
import java.util.concurrent.atomic.AtomicReference

class DeleteAllMessagesTask(
    private val channelUrls: List<String>,
    private val deletedCount: AtomicReference<Int?>,
    private val dbSize: AtomicReference<Long?>,
    private val dao: MessageDaoImpl,
    private val sendingStatus: SendingStatus?
) : () -> Pair<Int, Long> {

    override fun invoke(): Pair<Int, Long> {
        for (channelUrl in channelUrls) {
            Logger2.log(
                tag = LogCategory.DB,
                message = ">> MessageDaoImpl::deleteAll(), channelUrl=" +
                        channelUrl +
                        ", sendingStatus: " +
                        sendingStatus
            )

            val whereArgs: Array<String>
            val whereClause: String
            // Stays 0 when no status filter is set, so an unfiltered delete adds nothing to
            // dbSize.
            var size: Long = 0

            if (sendingStatus != null) {
                whereArgs = arrayOf(channelUrl, sendingStatus.value)
                whereClause = "channel_url = ? AND sending_status = ?"

                val query = MessageDaoImpl.buildBaseQuery(
                    channelUrl = channelUrl,
                    status = sendingStatus,
                    joinUser = false
                ).query(
                    dao.reader as SQLiteDatabase,
                    ChannelColumns.columns,
                    null, null, null, null, null
                )
                // Sum the serialized size of the rows that are about to be deleted
                if (query != null) {
                    query.use { cursor ->
                        if (!cursor.isAfterLast) cursor.moveToFirst()
                        // Each row adds its blob length; for example, blobs of 120 and 80 bytes
                        // give a size of 200.
                        while (!cursor.isAfterLast) {
                            val blob =
                                cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                            size += blob.size.toLong()
                            cursor.moveToNext()
                        }
                    }
                }
            } else {
                whereArgs = arrayOf(channelUrl)
                whereClause = "channel_url = ?"
            }

            val affectedRows =
                (dao.writer as SQLiteDatabase).delete("sendbird_message_table", whereClause, whereArgs)

            // A null counter counts as 0; two channels that delete 3 and 2 rows, starting from
            // null, leave 5.
            deletedCount.set((deletedCount.get() ?: 0) + affectedRows)
            dbSize.set((dbSize.get() ?: 0L) + size)
        }

        return Pair(deletedCount.get() ?: 0, dbSize.get() ?: 0L)
    }
}
