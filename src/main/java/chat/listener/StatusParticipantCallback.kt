/*
 * Adds onStatus, which reports a status code with current and total counts per String request id.
 */
package chat.listener

interface StatusParticipantCallback : ParticipantCallback {

    fun onStatus(
        requestId: String,
        status: Int,
        current: Int,
        totalCount: Int
    )
}
