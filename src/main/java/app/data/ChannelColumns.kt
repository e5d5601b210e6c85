package app.data

/** The columns the local cache's queries read: every column of a row with its rowid, and a message with its sender's row. */
object ChannelColumns {
    /** Every column of a channel or message row, and its rowid. */
    @JvmField
    val columns: Array<String> = arrayOf("*", "rowid")

    @JvmField
    val messageColumns: Array<String> = columns

    /** A message row joined with its sender's user row, whose serialized user is user_serialized_data. */
    @JvmField
    val messageWithSenderColumns: Array<String> = arrayOf(
        "sendbird_message_table.*",
        "sendbird_message_table.rowid",
        "sendbird_user_table.serialized_data AS user_serialized_data",
    )
}
