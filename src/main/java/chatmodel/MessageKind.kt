package chatmodel

/**
 * The kinds a chat row is drawn by (given by `textfield.MultipartUtils.getMessageType` and its
 * reader `app.chat5.MessageBubbles`, which picks the row by this order: the user's and the others'
 * text, media and file messages, an admin message, a timeline entry, then unknown ones).
 */
enum class MessageKind {
    MyText, OtherText, MyMedia, OtherMedia, MyFile, OtherFile, Admin, Timeline, MyUnknown, OtherUnknown
}
