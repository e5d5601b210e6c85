/*
 * Mention scopes with wire strings; fromValue ignores case and returns USERS for null or unmatched
 * values.
 */
package chat.message

enum class MentionType(val value: String) {
    USERS("users"),
    CHANNEL("channel");

    companion object {
        fun fromValue(value: String?): MentionType {
            return entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: USERS
        }
    }
}
