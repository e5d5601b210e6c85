package app.channel.db

import app.sql.ChannelUrlTransform

import android.database.sqlite.SQLiteDatabase
import android.database.DatabaseUtils

/**
 * Clears the last message of channels whose last message is not newer than the timestamp
 * given for their custom type or the "global" one, and resets their last message time to
 * the creation time.
 */
class ResetLastMessageFlags(
    val dao: BaseChannelDaoImpl,
    val timestamps: LinkedHashMap<String, Long>
) :
    () -> Unit {
    override fun invoke() {
        if (timestamps.isEmpty()) return
        // The "global" key applies to every custom type and also removes the custom-type
        // restriction from the WHERE clause.
        val hasGlobal = timestamps.containsKey("global")
        val customTypes = timestamps.keys.toMutableList().apply { remove("global") }

        val sql = buildString {
            // has_last_message = CASE
            //     WHEN custom_type = '<type>' AND last_message_ts <= <ts> THEN 0
            append("UPDATE sendbird_channel_table SET has_last_message = CASE ")
            // Per-type WHEN branches come before the global one, so a type's own timestamp is
            // checked first; a row that fails it can still be reset by the global timestamp.
            customTypes.forEach { type ->
                val timestamp = timestamps[type]
                timestamp?.let { ts ->
                    append("WHEN custom_type = ${DatabaseUtils.sqlEscapeString(type)} AND last_message_ts <= $ts THEN 0 ")
                }
            }
            timestamps["global"]?.let { globalTs ->
                append("WHEN last_message_ts <= $globalTs THEN 0 ")
            }
            // Rows matching no branch keep their current value, so the UPDATE only changes
            // qualifying rows.
            append("ELSE has_last_message END, ")

            // last_message_ts = CASE
            //     WHEN custom_type = '<type>' AND last_message_ts <= <ts> THEN created_at / 1000
            append("last_message_ts = CASE ")
            customTypes.forEach { type ->
                val timestamp = timestamps[type]
                timestamp?.let { ts ->
                    append("WHEN custom_type = ${DatabaseUtils.sqlEscapeString(type)} AND last_message_ts <= $ts THEN created_at / 1000 ")
                }
            }
            timestamps["global"]?.let { globalTs ->
                append("WHEN last_message_ts <= $globalTs THEN created_at / 1000 ")
            }
            append("ELSE last_message_ts END ")

            // WHERE has_last_message = 1 [AND ...]
            append("WHERE has_last_message = 1 ")
            // Without "global", only the listed custom types are touched; the map is not empty
            // here, so the IN list holds at least one type.
            if (!hasGlobal) {
                // AND custom_type IN ('<type>', ...)
                append("AND custom_type IN (")
                append(customTypes.joinToString(", ", transform = ChannelUrlTransform))
                append(");")
            }
        }
        (dao.writer as SQLiteDatabase).execSQL(sql)
    }
}
