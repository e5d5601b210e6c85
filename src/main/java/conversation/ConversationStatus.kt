/*
 * Maps status strings to two enum values.
 */
package conversation

enum class ConversationStatus(val value: String) {
    OPEN("open"),
    CLOSED("closed");

    companion object {

        /**
         * Matches value exactly and case-sensitively, so null, "Closed" or any unknown string
         * yields OPEN.
         */
        @JvmStatic
        internal fun from(value: String?): ConversationStatus
                = ConversationStatus.values().firstOrNull { it.value == value } ?: OPEN
    }
}
