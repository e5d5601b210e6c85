/*
 * Sealed marker subtype of MessageItem; WrappedMessageItem implements it.
 */
package app.message

sealed interface SentMessage : MessageItem
