package app.chat5

/** Represents the current operating mode of the message input field. */
sealed class MessageInputMode {
    /** Default mode for composing a new message. */
    object Default : MessageInputMode()

    /** Edit mode for modifying an existing message. */
    class Edit(val messageId: Long) : MessageInputMode() {
        /**
         * Edit modes with the same messageId are equal. Default is a single object, so identity is
         * enough there.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing classes rejects subclasses, which keeps equals symmetric.
            if (javaClass != other?.javaClass) return false
            other as Edit
            return messageId == other.messageId
        }

        /**
         * Hashes only messageId, matching equals.
         */
        override fun hashCode(): Int = messageId.hashCode()
    }
}
