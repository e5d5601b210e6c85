package app.chat2

/** The direction a channel order sorts in. */
enum class SortDirection(val paginationOperator: String) {
    ASC(">"),
    DESC("<")
}
