/*
 * A single function object whose behaviour depends on kind. Kind 0 passes the target manager's
 * event dispatcher to the given callback. Kind 1 reports whether a snackbar entry holds the target
 * message. Any other kind tells a channel handler that the target channel changed.
 */
package sdk.connection

import chat.listener.ChannelEventListener as GroupChannelHandler
import app.channel.group.GroupChannel
import ui.material.SnackbarEntry
import androidx.compose.material3.SnackbarData as SnackbarMessage

class ConnectionActionSwitch(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        input: Any?
    ): Any {
        return when (kind) {
            0 -> {
                // The casts are unchecked. If the input or target type does not match kind, the
                // call throws ClassCastException.
                val call = input as (Any?) -> Any?
                call.invoke((target as ConnectionManager).context.core.eventDispatcher)
                Unit
            }
            1 -> {
                val entry = input as SnackbarEntry
                // This is the only branch that returns a Boolean; the others return Unit.
                val isEqual = entry.message == (target as SnackbarMessage)
                isEqual
            }
            else -> {
                val bVar = input as GroupChannelHandler
                bVar.onChannelChanged(target as GroupChannel)
                Unit
            }
        }
    }
}
