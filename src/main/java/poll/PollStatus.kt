/*
 * Maps a poll status string to OPEN or CLOSED, matching case-insensitively, with null or unknown
 * strings falling back to CLOSED.
 */
package poll

enum class PollStatus(internal val value: String) {
    OPEN("open"),
    CLOSED("closed");

    internal companion object {
        fun fromValue(statusString: String?): PollStatus {
            return PollStatus.values()
                .firstOrNull { pollStatus -> pollStatus.value.equals(statusString, true) }
                ?: PollStatus.CLOSED
        }
    }
}
