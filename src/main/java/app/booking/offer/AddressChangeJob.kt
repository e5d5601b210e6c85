/*
 * Asks bookingInfoSource for the given address field, passing true as its flag.
 */
package app.booking.offer

import com.belronex.core.presentation.AddressFieldType

internal suspend fun OfferViewModel.onRequestAddressChange(addressType: AddressFieldType) {
    bookingInfoSource(addressType, true)
}
