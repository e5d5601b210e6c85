package dialogs

/** An entry of a chat list that is no message (a date between messages): the text it shows. */
class DialogItem(val text: String)
