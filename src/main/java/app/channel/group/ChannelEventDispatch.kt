/*
 * Function object that forwards a stored channel and payload to a listener chosen by mode. Mode 0
 * calls GroupChannelCallback.onResult, and any other value calls onUserRestricted with the payload
 * as a RestrictedUser. A target or payload of the wrong type fails its cast.
 */
package app.channel.group

import app.channel.handler.ChannelListenerBase as ChannelHandler
import chat.listener.GroupChannelCallback
import com.sendbird.android.user.RestrictedUser
import exception.ApiException

internal class ChannelEventDispatch(
    private val channel: BaseChannel?,
    private val payload: Any?,
    private val mode: Int // 0 = GroupChannelCallback, 1 = ChannelHandler
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (this.mode) {
            0 -> (target as GroupChannelCallback).onResult(channel as GroupChannel?, payload as ApiException?)

            else -> (target as ChannelHandler).onUserRestricted(channel, payload as RestrictedUser)
        }
    }
}
