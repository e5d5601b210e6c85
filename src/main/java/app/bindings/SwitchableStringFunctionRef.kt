/*
 * File-private one-argument adapter. Variant 0 treats the argument as a String link for
 * WebNavigator.openLink; other values treat it as a Booking2 for
 * HistoryCoordinator.navigateToBookingDetails.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator
import app.booking.domain.Booking2
import webview.WebNavigator

private class SwitchableStringFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (variant) {
            0 -> (receiver as WebNavigator).openLink(p1 as String)

            else -> (receiver as HistoryCoordinator).navigateToBookingDetails(p1 as Booking2)
        }
    }
}
