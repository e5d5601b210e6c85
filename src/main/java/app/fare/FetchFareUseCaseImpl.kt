/*
 * Fetches a fare estimate for a booking by mapping it to a request body, adding business account,
 * payment method type and coupon flags, then calling the remote source. A successful fare is kept
 * only if the validator accepts it, and every failure becomes an ErrorResult with a fixed message.
 */
package app.fare

import app.async.CsvUtils
import app.booking.domain.Booking2
import error.AppError
import app.fare2.Fare
import app.parcel.getBusinessAccountId
import app.result.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.fare.FetchFareRequestBody
import app.fare4.FareRemoteDataSource
import payment2.toNetworkPaymentMethod
import app.booking.factory.toPaymentMethodType

class FetchFareUseCaseImpl(
    private val repository: FareRemoteDataSource,
    private val validator: CsvUtils,
    private val mapper: (Booking2) -> FetchFareRequestBody?,
) {

    suspend fun fetchFare(booking: Booking2): Result<Fare> {
        // A null mapping returns before any remote call is made.
        val requestBody: FetchFareRequestBody = mapper(booking)
            ?: return Result.ErrorResult(AppError("Unable to map input data to a valid request body"))

        val businessAccountId = booking.paymentMethod?.getBusinessAccountId()
        // Falls back to the type derived from paymentMethod only when the booking's own type
        // converts to null.
        val paymentMethodType: PaymentMethodTypeV2? = toNetworkPaymentMethod(booking.paymentMethodType)
            ?: toNetworkPaymentMethod(booking.paymentMethod?.toPaymentMethodType())
        val flags = booking.selectedCoupon?.id?.let { listOf(it) }.orEmpty()

        val result = repository.fetchFare(requestBody, businessAccountId, paymentMethodType, flags)

        return if (result is Result.SuccessResult) {
            val fare = result.data
            if (validator.isValidFare(fare)) {
                Result.SuccessResult(fare)
            } else Result.ErrorResult(AppError("Fare is invalid."))
        } else Result.ErrorResult(AppError("Problem fetching fare estimation"))
    }
}
