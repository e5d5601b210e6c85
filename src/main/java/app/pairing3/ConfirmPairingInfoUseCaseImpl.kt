/*
 * Checks that both ids are present, asks the pairing network source to confirm the pairing, and
 * turns its result into an Outcome. Success data passes straight through. Four known service error
 * codes become a PairingError with a fixed message, and any other failure becomes a generic Error.
 */
package app.pairing3

import app.pairing.network.PairingNetworkDataSource
import app.result.Result
import app.status.Outcome
import error.AppError

class ConfirmPairingInfoUseCaseImpl(
    private val pairingService: PairingNetworkDataSource
) {

        suspend fun confirmPairingInfo(bookingReferenceId: String?, fleetId: String?): Outcome {
            // If either id is null, an error is returned before any network call; empty strings
            // still go through.
            if (bookingReferenceId == null || fleetId == null) {
                return Outcome.Error(AppError("Missing booking reference id or fleet id."))
            }

            val confirmPairingInfoResult = pairingService.confirmPairingInfo(bookingReferenceId, fleetId)
            return when (confirmPairingInfoResult) {
                is Result.SuccessResult -> Outcome.Success(confirmPairingInfoResult.data)
                is Result.ErrorResult -> {
                    // Known pairing service error codes map to specific pairing errors
                    val errorCode = confirmPairingInfoResult.error?.code
                    if (errorCode == "BOOKING-PAIRING-SERVICE-05") {
                        Outcome.PairingError(AppError("Booking not found."))
                    } else if (errorCode == "BOOKING-PAIRING-SERVICE-13") {
                        Outcome.PairingError(AppError("Booking not valid."))
                    } else if (errorCode == "BOOKING-PAIRING-SERVICE-14") {
                        Outcome.PairingError(AppError("Pairing already exists."))
                    } else if (errorCode == "BOOKING-PAIRING-SERVICE-19") {
                        Outcome.PairingError(AppError("Pairing is disabled"))
                    } else {
                        // Unknown codes fall back to this generic failure, and so does a null
                        // error or null code.
                        Outcome.Error(AppError("Failed to confirm pairing info."))
                    }
                }
            }
        }
}
