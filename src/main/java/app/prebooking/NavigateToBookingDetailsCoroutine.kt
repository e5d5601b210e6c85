/*
 * Without a booking, does nothing; otherwise closes the dialog and opens that booking's details.
 */
package app.prebooking

import app.navigation6.GoToPrebookingDetailsAction

suspend fun PrebookingPaymentAuthorizationViewModel.navigateToBookingDetailsCoroutine() {
    val booking = booking ?: return
    dialogController.dismiss()
    GoToPrebookingDetailsAction(dialogController, booking)()
}
