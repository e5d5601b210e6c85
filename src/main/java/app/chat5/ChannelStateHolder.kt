package app.chat5

/**
 * Holds a chat media download's state (for its callers: DownloadMediaCoroutine,
 * DownloadResultCallback, ResetStateCallback, StateCallback): takes each download event, or resets.
 */
interface ChannelStateHolder {
    fun onEvent(state: DownloadState)
    fun reset()
}
