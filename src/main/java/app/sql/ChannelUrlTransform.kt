package app.sql

import android.database.DatabaseUtils

/** Writes a value into an SQL IN list: quoted, with its quotes escaped. */
object ChannelUrlTransform : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = DatabaseUtils.sqlEscapeString(value)
}
