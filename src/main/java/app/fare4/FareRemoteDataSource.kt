/*
 * Fetches a fare from the remote API and turns the outcome into a Result<Fare>. The request runs
 * inside api.safeExecute, and the kind of NetworkResult it yields picks the branch. A successful
 * body is mapped into a domain Fare. An HTTP error body becomes an AppError through toAppError.
 * Any other outcome becomes a fixed generic error.
 */
package app.fare4

import app.booking.factory.MonetaryMapper.toDomainMonetaryAmount
import app.core.ApiClient
import app.core.NetworkResult
import app.fare2.Fare
import app.fare2.FareEstimateType
import app.fare2.FareRange
import app.network.toAppError
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import error.AppError

class FareRemoteDataSource(private val api: ApiClient<FareApi>) {
    suspend fun fetchFare(
        body: FetchFareRequestBody,
        corporationId: String?,
        paymentMethodTypeV2: PaymentMethodTypeV2?,
        couponIds: List<String>
    ): Result<Fare> {
        return when (
            val result = api.safeExecute {
                // The payment type is sent by its name, or left out when paymentMethodTypeV2 is
                // null.
                api.service.fetchFare(
                    corporationId,
                    paymentMethodTypeV2?.name,
                    couponIds,
                    body
                )
            }
        ) {
            is NetworkResult.Success -> {
                // A success with a null body is still an error result, not an empty fare.
                result.body?.let {
                    // The fare type is required: when it is null, no Fare is built and the result
                    // falls through to the mapping error below.
                    val domainFare = it.type?.let { fareType ->
                        Fare(
                            price = it.price,
                            roundedPrice = it.roundedPrice,
                            priceRange = if (it.minimumFare != null && it.maximumFare != null) {
                                // A range is built only when both bounds are present. For example,
                                // minimumFare 10 with maximumFare null gives priceRange null.
                                FareRange(
                                    minimumPrice = it.minimumFare,
                                    maximumPrice = it.maximumFare
                                )
                            } else {
                                null
                            },
                            surgePrice = it.surgePrice.toDomainMonetaryAmount(),
                            type = when (fareType) {
                                // Each wire fare type maps one-to-one to a domain estimate type.
                                FareType.FIXED_FARE -> FareEstimateType.FIXED
                                FareType.ESTIMATE -> FareEstimateType.ESTIMATE
                                FareType.RANGE -> FareEstimateType.RANGE
                            },
                            currencyCode = it.currencyCode,
                            currencySymbol = it.currencySymbol
                        )
                    }

                    // domainFare is null only when the response had no type.
                    domainFare?.let(::SuccessResult)
                        ?: run { ErrorResult(AppError("Unable to map response to DomainFare")) }
                }
                    ?: run { ErrorResult(AppError("network response error - invalid null response body")) }
            }
            is NetworkResult.HttpError -> {
                // The HTTP error body, not a fixed message, decides the AppError here.
                ErrorResult(result.errorBody.toAppError())
            }
            else -> {
                // Every other NetworkResult collapses into this one message, whatever its cause.
                ErrorResult(AppError("network error - unable to fetch fare"))
            }
        }
    }
}
