/*
 * Names four storage choices: nothing, database only, memory only, or both.
 */
package app.data

internal enum class ChannelStorageMode {
    NONE,
    DB_ONLY,
    MEMORY_ONLY,
    DB_AND_MEMORY
}
