package actions

/** What a click on a message header's label runs (the header's data, `app.chat.MessageHeaderData`). */
interface TextClickAction : () -> Unit
