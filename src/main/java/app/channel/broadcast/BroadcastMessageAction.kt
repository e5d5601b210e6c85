/*
 * Captures a channel URL, a silent flag, a failure reason and an ApiException, then replays them
 * as a single command call on whichever ConnectionListener it is invoked with.
 */
package app.channel.broadcast

import app.channel.broadcast.ConnectionListener as BroadcastTarget
import exception.ApiException
import app.session.FailureReason

class BroadcastMessageAction(
    private val channelUrl: String,
    private val silent: Boolean,
    private val params: FailureReason,
    private val extra: ApiException,
) : Function1<BroadcastTarget, Unit> {
    override fun invoke(p1: BroadcastTarget) {
        p1.command(channelUrl, silent, params, extra)
    }
}
