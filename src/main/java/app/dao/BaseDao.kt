package app.dao

/**
 * Base of the chat SDK's DAOs: the cache database's handle for writing and the one for reading
 * (SQLite databases, given untyped by the database that builds the DAOs).
 */
abstract class BaseDao(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    val writer: Any,
    val reader: Any,
)
