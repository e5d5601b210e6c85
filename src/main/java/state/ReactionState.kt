package state

/**
 * Where one operation of the channel settings stands (`app.channelsettings.ChannelSettingsActions`:
 * the update, the push option, the leave): idle until it starts, loading while it runs, then
 * succeeded or failed until its reset. Written from its callers.
 */
sealed class ReactionState {
    object Idle : ReactionState()
    object Loading : ReactionState()
    object Success : ReactionState()

    /** The operation failed; its cause goes to the log, not here. */
    class Failure : ReactionState()
}
