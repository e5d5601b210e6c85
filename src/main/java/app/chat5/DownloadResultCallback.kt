/*
 * Maps a download result to channel state: true posts Completed, false posts Failed.
 */
package app.chat5

// lambda captures stateHolder
class DownloadResultCallback(
    val stateHolder: ChannelStateHolder,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        stateHolder.onEvent(if (success) DownloadState.Completed else DownloadState.Failed)
    }
}
