package messages;

/** Stand-in for the chat UI kit's list header under its short name: the row before the messages. */
public final class MessageHeaderItem extends MessageItemCallWithStyle {
}
