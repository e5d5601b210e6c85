/*
 * Maps a request to resend a pairing code onto a Stage: a null intent id fails at once without a
 * network call, otherwise the data source's outcome decides the stage.
 */
package app.pairing2

import app.pairing.network.PairingNetworkDataSource
import app.result.Outcome
import app.status.Stage
import error.AppError

class ResendPairingCodeUseCaseImpl(
    private val pairingApi: PairingNetworkDataSource,
) {

    suspend fun resendPairingCode(pairingIntentId: String?): Stage {
        return if (pairingIntentId != null) {
            // Empty becomes Idle; for Failure, a null error or code, or any unlisted code, falls
            // through to the generic Error, and the code ending in 15 yields Stage.Empty rather
            // than an error.
            when (val result = pairingApi.resendPairingCode(pairingIntentId)) {
                is Outcome.Empty -> Stage.Idle
                // Known service error codes get their own states, anything else is a generic failure
                is Outcome.Failure -> when (result.error?.code) {
                    "BOOKING-PAIRING-SERVICE-15" -> Stage.Empty
                    "BOOKING-PAIRING-SERVICE-18" -> Stage.PairingError(
                        AppError("Pairing intent expired.")
                    )
                    "BOOKING-PAIRING-SERVICE-19" -> Stage.PairingError(
                        AppError("Pairing is disabled")
                    )
                    else -> Stage.Error(AppError("Failed to resend pairing code."))
                }
            }
        } else Stage.Error(AppError("Missing pairing intent id required to resend code."))
    }
}
