package com.belronex.passengerapp.presentation.screens.bookingactivity

import app.domain.address.DomainCoordinates
import app.fields.BottomSheetState
import ui.StringResolver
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
            // Clears the shown address and marks it loading before the lookup starts.
            updateSelectedAddress(null, true)
            // Waits one second before fetching, so the lookup runs after a pause.
            delay(1000)
            val fetchAddressResult = fareUseCase.fetchAddress(lat, lng)

            // Any non-success result shows the not-found text and resets pickup state; the booking
            // is left untouched.
            if (fetchAddressResult !is Result.SuccessResult<*>) {
                updateSelectedAddress(
                    StringResolver.getString(this, R.string.cant_find_stop),
                    false
                )

                pickupUseCase.repository.reset()
                return
            }

            // Plus-code addresses get the generic location text as description instead of the
            // code.
            currentBooking.address = with(fetchAddressResult.data as DomainAddress) {
                if (isPlusCode()) {
                    copy(description = StringResolver.getString(viewModel, R.string.withing_following_location))
                } else {
                    this
                }
            }

            setBottomSheetState(BottomSheetState.WRAP)

            // Update address with coordinates
            currentBooking.address = currentBooking.address?.copy(
                coordinates = DomainCoordinates(
                    lat,
                    lng
                )
            )

            updateSelectedAddress(currentBooking.address?.description, false)
            // Cleared before saving, so the stored booking carries this flag as false.
            currentBooking.isLocationSet = false
            addressRepository.repository.save(currentBooking)
            loadBooking(currentBooking, isPickupPin)
        }
    }
}
