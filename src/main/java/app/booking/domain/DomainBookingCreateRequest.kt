/*
 * Wraps a CreateUpdateBookingRequestBody for a booking create request.
 */
package app.booking.domain

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

data class DomainBookingCreateRequest(val requestBody: CreateUpdateBookingRequestBody)
