/*
 * Enumerates the sending states of a message, each paired with its lowercase string value.
 */
package chat.message

enum class SendingStatus constructor(val value: String) {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    SCHEDULED("scheduled");

    /**
     * True only for SUCCEEDED and SCHEDULED; every other status gives false.
     */
    internal val isFromServer: Boolean
        get () {
            return listOf(
                    SUCCEEDED,
                    SCHEDULED
                )
                .contains(this)
        }

    companion object {}
}
