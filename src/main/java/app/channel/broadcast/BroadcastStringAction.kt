/*
 * Replays two captured strings as an onMessage call on the ConnectionListener passed to invoke.
 */
package app.channel.broadcast

import app.channel.broadcast.ConnectionListener as BroadcastTarget

class BroadcastStringAction(
    private val first: String,
    private val second: String,
) : Function1<BroadcastTarget, Unit> {
    override fun invoke(p1: BroadcastTarget) {
        p1.onMessage(first, second)
    }
}
