package domain

/** A ready-made reply the rider can send in the chat with the driver: its id and the text shown. */
data class SendbirdPresetMessage(
    val id: String,
    val displayText: String
)
