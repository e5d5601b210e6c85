/*
 * Resolves a pin position into the booking's pickup address, running as a suspend function with
 * the view model as receiver. It clears the selected address, waits one second, then asks the
 * address repository for the address at lat and lng. On failure it shows a can't-find-stop message
 * and clears loading. On success it stores the address, attaches the pin's exact coordinates,
 * saves the booking state and reloads the booking.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import app.domain.address.DomainCoordinates
import android.app.Application
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FetchLocationInfoContinuation(
    private val viewModel: BookingViewModel,
    private val lat: Double,
    private val lng: Double,
    private val isPickupPin: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            updateSelectedAddress(null, true)
            delay(1000)
            val fetchAddressResult = addressRepository.fetchAddress(lat, lng)

            // Any result other than a success counts as failure, and pickupAddress keeps its
            // previous value.
            if (fetchAddressResult !is Result.SuccessResult<*>) {
                updateSelectedAddress(
                    getApplication<Application>().getString(R.string.cant_find_stop),
                    false
                )

                updateLoadingState(false)
                return
            }

            // Plus-code addresses get a fixed localized description in place of the returned one.
            currentBooking.pickupAddress = with(fetchAddressResult.data as DomainAddress) {
                if (isPlusCode) {
                    copy(description = getApplication<Application>().getString(R.string.withing_following_location))
                } else {
                    this
                }
            }

            setBottomSheetState(false)

            // Update address with coordinates
            currentBooking.pickupAddress = currentBooking.pickupAddress?.copy(
                coordinates = DomainCoordinates(
                    lat,
                    lng
                )
            )

            updateSelectedAddress(currentBooking.pickupAddress?.description, false)
            currentBooking.isOriginSaved = false
            currentBookingHolder.saveAnyState(currentBooking)
            // State is saved before loadBooking, so the stored booking already holds the new
            // pickup and isOriginSaved set to false.
            loadBooking(currentBooking, isPickupPin)
        }
    }
}
