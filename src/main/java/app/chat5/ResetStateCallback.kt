/*
 * Ignores its Boolean argument and always returns the channel to Idle.
 */
package app.chat5

class ResetStateCallback(
    val stateHolder: ChannelStateHolder,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        stateHolder.onEvent(DownloadState.Idle)
    }
}
