/*
 * Sealed marker subtype of MessageItem; GroupMessageItem implements it.
 */
package app.message

sealed interface GroupMessage : MessageItem
