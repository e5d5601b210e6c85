package app.chat2

/** The direction a channel order sorts in. */
enum class SortDirection {
    ASC,
    DESC
}
