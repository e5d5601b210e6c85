package app.dao

import android.database.sqlite.SQLiteDatabase

/**
 * Base of the chat SDK's DAOs: the cache database's handle for writing and the one for reading
 * (SQLite databases, given untyped by the database that builds the DAOs).
 */
abstract class BaseDao(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    val writer: Any,
    val reader: Any,
) {
    /** The handle for writing, as the SQLite database it is. */
    val database: SQLiteDatabase get() = writer as SQLiteDatabase
}
