/*
 * Calls PairingApi through ApiClient.execute and turns each NetworkResult into the app's Result or
 * Outcome, with an AppError on failure. Create and validate both map a PairingIntentResponse to a
 * BookingResponse, and a response counts as usable only when it has a pairingIntentId. The info
 * lookup turns response rows into DomainPairingInfo and drops incomplete rows. Error results carry
 * the converted exception, and any other result kind gets a fixed message.
 */
package app.pairing.network

import app.booking.factory.toDomainBooking
import app.booking.factory.toDomainDriver
import app.booking.factory.toDomainVehicle
import app.booking.response.BookingResponse
import app.network.toAppError
import app.core.ApiClient
import app.core.NetworkResult
import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import error.AppError

class PairingNetworkDataSource(private val api: ApiClient<PairingApi>) {

    /**
     * Creates an intent for a booking reference and fleet id; the booking may be absent and then
     * stays null inside BookingResponse.
     */
    suspend fun confirmPairingInfo(bookingReferenceId: String, fleetId: String): Result<BookingResponse> {
        val body = CreatePairingIntentRequestBody(bookingReferenceId, fleetId)
        // Anything other than Success or Error falls to the else branch with a fixed
        // unable-to-confirm error.
        return when (val response = api.execute { api.service.createPairingIntent(body) }) {
            is NetworkResult.Success -> response.data.let { responseBody ->
                val pairingIntentId = responseBody?.pairingIntentId

                // takeIf checks the id captured just above, so the !! below cannot throw; a body
                // with a booking but a null id ends in the invalid-body ErrorResult.
                responseBody?.takeIf { pairingIntentId != null }?.let {
                    BookingResponse(it.booking?.let(::toDomainBooking), pairingIntentId!!)
                }?.let {
                    Result.SuccessResult(it)
                } ?: Result.ErrorResult(AppError("network response error - invalid null response body"))
            }

            is NetworkResult.Error -> Result.ErrorResult(response.exception.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to confirm pairing info"))
        }
    }

    /**
     * Only a null list is an error; an empty list, or one where every row is dropped, still
     * succeeds with an empty list.
     */
    suspend fun fetchPairingInfo(reference: String): Result<List<DomainPairingInfo>> =
        when (val response = api.execute { api.service.fetchPairingInfo(reference) }) {
            is NetworkResult.Success -> response.data?.mapNotNull {
                // Entries missing either id are skipped
                val res = arrayOf(it.bookingReferenceId, it.fleetId)
                    .takeIf { ids -> ids.all { id -> id != null } }
                    ?.filterNotNull()

                // res holds exactly two non-null strings in the order reference then fleet,
                // because the all-check passed before filterNotNull; the driver is converted with
                // null as its argument.
                res?.let { res ->
                    DomainPairingInfo(
                        res[0],
                        res[1],
                        it.driver.toDomainDriver(null),
                        it.vehicle.toDomainVehicle(),
                    )
                }
            }
                ?.let { Result.SuccessResult(it) }
                ?: Result.ErrorResult(AppError("network response error - invalid null response body"))

            is NetworkResult.Error -> Result.ErrorResult(response.exception.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to fetch pairing info"))
        }

    /**
     * The return type is inferred from the branches; a successful send yields Outcome.Empty since
     * the endpoint returns no body.
     */
    suspend fun resendPairingCode(pairingIntentId: String) =
        when (val response = api.execute { api.service.sendPairingCode(pairingIntentId) }) {
            is NetworkResult.Success -> Outcome.Empty
            is NetworkResult.Error -> Outcome.Failure(response.exception.toAppError())
            else -> Outcome.Failure(AppError("network error - unable to resend pairing info"))
        }

    /**
     * Same mapping as confirmPairingInfo, but it posts the code to an existing intent; the id in
     * the result comes from the response, not from the argument.
     */
    suspend fun validatePairingInfo(code: String, pairingIntentId: String): Result<BookingResponse> {
        val body = ValidatePairingIntentRequestBody(code)
        return when (val response = api.execute { api.service.validatePairingIntent(pairingIntentId, body) }) {
            is NetworkResult.Success -> response.data.let { responseBody ->
                val domainPairingIntentId = responseBody?.pairingIntentId

                responseBody?.takeIf { domainPairingIntentId != null }?.let {
                    BookingResponse(it.booking?.let(::toDomainBooking), domainPairingIntentId!!)
                }?.let {
                    Result.SuccessResult(it)
                } ?: Result.ErrorResult(AppError("network response error - invalid null response body"))
            }

            is NetworkResult.Error -> Result.ErrorResult(response.exception.toAppError())
            else -> Result.ErrorResult(AppError("network error - unable to validate pairing info"))
        }
    }
}
