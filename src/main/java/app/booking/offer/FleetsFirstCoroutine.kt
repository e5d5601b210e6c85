/*
 * Requests booking info for the saved-address field type, passing false.
 */
package app.booking.offer

import app.fields.SavedAddressFieldType

suspend fun OfferViewModel.fleetsFirstCoroutine() {
    bookingInfoSource(SavedAddressFieldType, false)
}
