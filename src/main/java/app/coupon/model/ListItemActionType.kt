package app.coupon.model

/** What an action of a list item does. */
enum class ListItemActionType { EDIT, DELETE }
