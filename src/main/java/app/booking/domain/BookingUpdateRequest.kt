/*
 * Pairs a booking id with a CreateUpdateBookingRequestBody; toString prints both under the label
 * DomainBookingUpdateRequest.
 */
package app.booking.domain

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

data class BookingUpdateRequest(val bookingId: String,
                                val requestBody: CreateUpdateBookingRequestBody,) {
    override fun toString(): String =
            "DomainBookingUpdateRequest(bookingId=$bookingId, requestBody=$requestBody)"
}
