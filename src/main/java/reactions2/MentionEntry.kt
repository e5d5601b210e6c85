/*
 * Describes a grouped entry: its reacted users, checked flag, count and key.
 */
package reactions2

interface MentionEntry {
    val reactedUsers: ArrayList<ReactedUser>
    val isChecked: Boolean
    val count: Long
    val key: String
}
