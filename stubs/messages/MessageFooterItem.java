package messages;

/** Stand-in for the chat UI kit's list footer under its short name: the row after the messages. */
public final class MessageFooterItem extends MessageItemCallWithStyle {
}
