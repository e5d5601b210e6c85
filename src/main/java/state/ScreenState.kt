package state

/**
 * What a channel's members screen shows (`app.members.ui.MembersScreenContent`): loading, the
 * list ready, or the error that ended the load. Written from its callers.
 */
sealed class ScreenState {
    object Loading : ScreenState()

    object Ready : ScreenState()

    class Failed(val error: Throwable) : ScreenState()
}
