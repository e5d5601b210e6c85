/*
 * Stand-in for Compose's bring-into-view requester under the short name the custom tip's delayed
 * request (app.tip.setdefault.CustomTipDelayedSubmit) calls, with the called member only: [a] asks
 * for the requester's item (the whole item when [rect] is null) to be brought into view. The
 * Compose stand-in lays nothing out and scrolls nothing, so there is nothing to move.
 */
@file:Suppress("ClassName")

package J

open class d_2 {
    @Suppress("UNUSED_PARAMETER")
    open suspend fun a(rect: Any?) {
    }
}
