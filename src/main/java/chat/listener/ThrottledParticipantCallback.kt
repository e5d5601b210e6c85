/*
 * Adds onProgress to ParticipantCallback, which gives current and total counts per Int request id.
 */
package chat.listener

interface ThrottledParticipantCallback : ParticipantCallback {

    fun onProgress(
        requestId: Int,
        current: Int,
        total: Int
    )
}
