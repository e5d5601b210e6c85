/*
 * Loads the pickup and destination addresses and stores them on the view model. It then posts the
 * destination description and requests the fare, while an error result changes nothing.
 */
package app.checkout

import app.booking.domain.DomainBookingAddresses
import app.result.Result

suspend fun PairingFinalizationViewModelImpl.fetchAddress() {
    val result = pairingRepository.fetchAddresses()
    when (result) {
        is Result.SuccessResult<*> -> (result.data as DomainBookingAddresses).let {
            pickupAddress = it.pickup
            dropoffAddress = it.destination
            phoneNumberState.postValue(dropoffAddress?.description)
            fetchFare()
        }
        is Result.ErrorResult -> {
        }
    }
}
