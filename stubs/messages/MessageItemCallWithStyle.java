package messages;

/** Stand-in for the chat UI kit's message list item under its short name: a row of the message list. */
public abstract class MessageItemCallWithStyle {
}
