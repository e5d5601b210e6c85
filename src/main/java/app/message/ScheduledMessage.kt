/*
 * Sealed marker subtype of MessageItem; PrecedingMessageItem implements it.
 */
package app.message

sealed interface ScheduledMessage : MessageItem
