package selection

/** The users picked in a member list, by user id, in the order they were picked. */
interface UserSelection {
    fun count(): Int
    fun selectedList(): List<String>
    fun updateSelected(list: List<String>)
    fun clear()
    fun isSelected(userId: String): Boolean
}
