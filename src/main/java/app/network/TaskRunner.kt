/*
 * Runs its target as a LogoutOrDismissAction when kind is 0 and as a ChannelSettingsAction for any
 * other kind; a target of the wrong type throws ClassCastException.
 */
package app.network

import sdk.connection.LogoutOrDismissAction
import app.channelsettings.ChannelSettingsAction

internal class TaskRunner(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as LogoutOrDismissAction).execute()
            else -> (target as ChannelSettingsAction).execute()
        }
    }
}
