/*
 * Names where data is read or written: memory, database, or both.
 */
package app.data

enum class DataSource {
    MEMORY,
    DB,
    MEMORY_AND_DB,
}
