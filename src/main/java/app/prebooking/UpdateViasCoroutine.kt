/*
 * Suspends while the view model rebuilds its items from the given booking.
 */
package app.prebooking

import app.booking.domain.Booking2

public suspend fun updateViasCoroutine(vm: EditPrebookingViewModel, booking: Booking2) {
    vm.buildItems(booking)
}
