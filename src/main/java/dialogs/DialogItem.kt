package dialogs

/**
 * An entry of a chat list that is no message, a date between messages: the list's timeline entry,
 * which the message row's date slot (`app.chat5.showMessageRow`) hands the divider.
 */
typealias DialogItem = app.message.ScheduledMessage
