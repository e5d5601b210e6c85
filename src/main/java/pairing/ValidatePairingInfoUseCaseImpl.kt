/*
 * Checks a pairing code and intent id, asks the pairing API to confirm them, and turns the outcome
 * into a Process state. The local checks run first, so the network is called only when both values
 * are present and PairingCodeValidator accepts the code. On success, the returned booking gets the
 * intent id and is handed to the current booking repository.
 */
package pairing

import app.booking.current.CurrentBookingHolder
import app.pairing.network.PairingNetworkDataSource
import app.result.Result
import app.status.Process
import error.AppError
import app.pairing.PairingCodeValidator

class ValidatePairingInfoUseCaseImpl(
    private val pairingApi: PairingNetworkDataSource,
    private val pairingCodeValidator: PairingCodeValidator,
    private val bookingRepository: CurrentBookingHolder,
) {

    suspend fun validatePairingInfo(pairingCode: String?, intentId: String?): Process {
        if (pairingCode == null || intentId == null) {
            return Process.Error(AppError("Missing code or pairing intent id."))
        }
        if (!pairingCodeValidator.isValid(pairingCode)) {
            return Process.Error(AppError("Invalid pairing code."))
        }
        return pairingApi
            .validatePairingInfo(pairingCode, intentId).let {
                when (it) {
                    is Result.Success -> {
                        val booking = it.data.let { response -> response.booking }
                        if (booking != null) {
                            // Set before process so that the booking passed on carries this
                            // pairing's intent id.
                            booking.pairingIntentId = intentId
                            bookingRepository.currentBookingRepository.process(booking)
                            Process.Cancelled
                        } else {
                            Process.PairingError(AppError("Unable to update paired booking."))
                        }
                    }
                    is Result.Error -> {
                        // Known service error codes map to their own states; a null error or any
                        // other code gives a generic Process.Error.
                        when (it.error?.code) {
                            "BOOKING-PAIRING-SERVICE-16" -> Process.Pending
                            "BOOKING-PAIRING-SERVICE-17" -> Process.Idle
                            "BOOKING-PAIRING-SERVICE-18" -> Process.PairingError(AppError("Pairing intent expired."))
                            "BOOKING-PAIRING-SERVICE-19" -> Process.PairingError(AppError("Pairing is disabled"))
                            else -> Process.Error(AppError("Failed to validate pairing info."))
                        }
                    }
                }
            }
    }
}
