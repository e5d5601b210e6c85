/*
 * Reads the current booking from memory and keeps the driver's phone number in errorMessage for
 * callDriver; NotFound clears it. A call-driver cell is posted to bannerState only when that
 * number is non-empty, and null otherwise.
 */
package app.home

import com.belronex.passengerapp.R as RR
import ui.StringResolver
import app.booking.state.BookingState
import app.coupon.cell.CellModel

internal suspend fun HomeViewModel.initDriver() {
    val booking = repository.getCurrentBookingFromMemory()
    errorMessage = when (booking) {
        is BookingState.Placed -> booking.domainBooking.driver?.phoneNumber
        is BookingState.NotPlaced -> booking.domainBooking.driver?.phoneNumber
        is BookingState.NotFound -> null
    }

    val cellModel = if (!errorMessage.isNullOrEmpty()) CellModel(
        title = StringResolver.getString(this, RR.string.text_call_driver),
        onClick = this::callDriver
    ) else null

    bannerState.postValue(cellModel)
}
