package app.collection

import app.async.SendResult

class RoutingDispatcher(private val mode: Int, private val target: Any?) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (mode) {
            // Mode 0 expects a (Long?) -> Unit and a SendResult.Timestamp target. A mismatch
            // throws ClassCastException.
            0 -> (p1 as (Long?) -> Unit).invoke((target as SendResult.Timestamp).timestamp)
            else -> (p1 as String).let { (target as RouteSender?)?.sendRoute("sb_route_channels", false) }
        }
    }
}
