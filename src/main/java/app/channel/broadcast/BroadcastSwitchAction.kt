/*
 * Replays a captured pair of arguments on the listener passed to invoke. Kind 0 sends two strings
 * to a BroadcastTarget's onTextEvent, and any other kind sends a channel and a user to a
 * UserBroadcastTarget's onUserEvent.
 */
package app.channel.broadcast

import app.channel.group.BaseChannel
import app.handler.UserBroadcastTarget
import com.sendbird.android.user.User
import kotlin.jvm.functions.Function1

class BroadcastSwitchAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> (p1 as BroadcastTarget).onTextEvent(first as String, second as String)
            else -> (p1 as UserBroadcastTarget).onUserEvent(this.first as BaseChannel, this.second as User)
        }
    }
}
