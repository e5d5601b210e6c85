package app.fin

import activitytracking.ActivityContextHolder

/**
 * The add-card flow's navigator, on the activity shown (for its callers: DeliveryAddressModule
 * makes it, and the add-card screen's dismissal, AddCardModule's onAddCardDismiss reference, goes to it).
 */
class AddCardNavigatorImpl(private val contextProvider: ActivityContextHolder) {

    /** Leaves the add-card flow; with no activity shown there is nothing to leave. */
    fun onAddCardDismiss() {
        contextProvider.getCurrentActivity()?.finish()
    }
}
