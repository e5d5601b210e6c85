/*
 * Holds a string key paired with a Long count; as a data class it gets value equality and copy.
 */
package app.chat.message

data class ReactionCount(
    val key: String,
    val count: Long,
)
