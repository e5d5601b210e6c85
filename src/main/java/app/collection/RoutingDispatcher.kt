package app.collection

import app.async.SendResult
import nav.NavController

class RoutingDispatcher(private val mode: Int, private val target: Any?) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (mode) {
            // Mode 0 expects a (Long?) -> Unit and a SendResult.Timestamp target. A mismatch
            // throws ClassCastException.
            0 -> (p1 as (Long?) -> Unit).invoke((target as SendResult.Timestamp<*, Long?>).timestamp)
            // Back to the channel list's route: the channel's screens above it are left.
            else -> (p1 as String).let { (target as NavController?)?.popBackStack("sb_route_channels", false) }
        }
    }
}
