/*
 * Turns a booking's pairing lookup into a PairingState. A per-booking flag gates the call, then
 * the network result maps to Idle, Success or one of two error states.
 */
package app.pairing

import shared.DialogContents
import app.pairing.network.PairingNetworkDataSource
import app.result.Result
import app.status.PairingState
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import error.AppError

class FetchPairingInfoUseCaseImpl(
    private val api: PairingNetworkDataSource,
    private val featureFlags: DialogContents
) {

    suspend fun fetchPairingInfo(bookingId: String): PairingState {

        // The API is only called when pairing is enabled for this booking.
        if (!featureFlags.isEnabled(bookingId)) {
            return PairingState.Idle
        }

        val data = api.fetchPairingInfo(bookingId)

        return when (data) {
            is Result.SuccessResult -> {

                val dataList = data.data as List<DomainPairingInfo>

                // An empty list yields Idle, the same state as a disabled flag.
                if (dataList.isEmpty()) {
                    return PairingState.Idle
                }
                PairingState.Success(dataList)
            }

            is Result.ErrorResult -> {
                val response = data.error

                // Only this exact error code becomes PairingError; any other code, or a null
                // error, becomes the generic Error.
                if (response?.code == PAIRING_ERROR_CODE) {
                    PairingState.PairingError(AppError("Pairing is disabled"))
                } else {
                    PairingState.Error(AppError("Failed to fetch pairing info."))
                }
            }
        }
    }

    companion object {
        private const val PAIRING_ERROR_CODE =
            "BOOKING-PAIRING-SERVICE-19"
    }
}
