package app.push2

/**
 * The kind of a user event from the chat server ("cat" in its JSON). An event of a category not
 * listed here is read as [CATEGORY_NONE], as is one that carries none.
 */
enum class NotificationCategory(val category: Int) {
    CATEGORY_NONE(0)
}
