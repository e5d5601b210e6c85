/*
 * Fetches a fare estimate for an offer from the remote data source, checks it with the validator
 * and stores it as the pending fare in the payment flow. The two fetchFare overloads start from
 * the booking held by the gateway and set the given offer on it, while fetchFareDirect builds the
 * request only from its arguments. All three then follow the same steps: derive a corporation id
 * and network payment type from the payment method, fetch, validate, call prepareRequest, and
 * return the fare. Each checked failure returns an ErrorResult holding an AppError instead of
 * throwing.
 */
package app.fare.usecase

import app.async.CsvUtils
import app.booking.domain.Offer2
import app.booking.factory.FareMapper
import app.booking.factory.toBookingLocation
import app.booking.factory.toBookingLocations
import app.booking.factory.toPaymentMethodType
import app.core.toDate
import app.domain.DomainAttributeExtra
import app.fare2.Fare
import app.favourite.contract.FavouriteGateway
import app.parcel.PaymentMethod2
import app.parcel.getBusinessAccountId
import error.AppError
import app.result.Result
import app.fare4.FareRemoteDataSource
import com.belronex.core.data.model.fare.FetchFareRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import payment2.toNetworkPaymentMethod
import payment.flow.PaymentFlow
import java.time.ZonedDateTime

/**
 * fareValidator decides which fetched fares reach currentFareRepository; currentBookingRepository
 * is read only by the two fetchFare overloads.
 */
class FetchFareForOfferUseCase(
    private val currentBookingRepository: FavouriteGateway,
    private val currentFareRepository: PaymentFlow,
    private val fareRemoteDataSource: FareRemoteDataSource,
    private val fareValidator: CsvUtils
) {
    /**
     * Builds the request body field by field from the booking; the stops here are attribute extras
     * whose codes fill attributeExtras, and no coupon ids are sent.
     */
    suspend fun fetchFare(
        offer: Offer2?,
        stops: ArrayList<DomainAttributeExtra>?
    ): Result<Fare> {
        // get the current state of the booking
        val currentBooking = when (val currentBooking = currentBookingRepository.currentState()) {
            is Result.SuccessResult -> currentBooking.data
            is Result.ErrorResult -> return Result.ErrorResult(
                AppError("Problem fetching booking information needed to calculate fare estimation. Error: ${currentBooking.error}")
            )
        }

        // Because the offer is assigned first, the id read next comes from the argument, so a null
        // offer ends in the mapping error rather than using an offer already on the booking.
        currentBooking.offer = offer

        val stateOffer = currentBooking.offer?.id
            ?: return Result.ErrorResult(AppError("Unable to map input data to a valid request body"))

        // A pickup or destination that cannot be mapped ends the call with the same mapping error;
        // waypoints have no such check.
        val pickupAddress =
            currentBooking.pickupAddress.toBookingLocation(isSelected = false)
                ?: return Result.ErrorResult(AppError("Unable to map input data to a valid request body"))

        val destinationAddress =
            currentBooking.destinationAddress.toBookingLocation(isSelected = false) ?: return Result.ErrorResult(AppError("Unable to map input data to a valid request body"))

        val stopAddresses = currentBooking.waypoints.toBookingLocations()

        val pickupTime = currentBooking.pickupTime?.toDate()
        // A null stops list leaves attributeExtras null, and extras without a code are dropped, so
        // three extras where one has a null code give two codes.
        val effectiveStops = stops?.mapNotNull { it.code }

        // map the current state of the booking to an upcoming fare request body
        val upcomingRequestBody = FetchFareRequestBody(
            offerId = stateOffer,
            origin = pickupAddress,
            destination = destinationAddress,
            waypoints = stopAddresses,
            pickupTime = pickupTime,
            attributeExtras = effectiveStops
        )

        // fetch the fare from the network
        val paymentMethodId =
            currentBooking.paymentMethod?.getBusinessAccountId()

        // Both payment values come from the booking's payment method; with no payment method the
        // corporation id is null and toNetworkPaymentMethod receives null.
        val paymentMethodType = toNetworkPaymentMethod(currentBooking.paymentMethod?.toPaymentMethodType())

        // No stop codes go beside the body here; the stop codes for this call travel inside the
        // request body instead.
        val currentFareResult = fareRemoteDataSource.fetchFare(
            body = upcomingRequestBody,
            corporationId = paymentMethodId,
            paymentMethodTypeV2 = paymentMethodType,
            couponIds = emptyList()
        )

        // A network failure is reported with a fixed message that, unlike the booking-state
        // failure above, leaves out the underlying error.
        val currentFare = when (currentFareResult) {
            is Result.SuccessResult -> currentFareResult.data
            is Result.ErrorResult -> return Result.ErrorResult(
                AppError("Problem fetching booking information needed to calculate fare estimation")
            )
        }

        // Validation runs before saving, so a fare rejected here never reaches prepareRequest and
        // the caller gets only the error.
        if (!fareValidator.isValidFare(currentFare)) {
            return Result.ErrorResult(AppError("Fare is invalid."))
        }

        // save fare to the pending fare state
        currentFareRepository.prepareRequest(currentFare)

        return Result.SuccessResult(currentFare)
    }

    /**
     * Same steps as the overload above, but FareMapper builds the request body, and the stops
     * strings are sent as couponIds, or as an empty list when null.
     */
    suspend fun fetchFare(
        offer: Offer2,
        stops: List<String>?,
    ): Result<Fare> {
        // get the current state of the booking
        val currentBooking = when (val currentBooking = currentBookingRepository.currentState()) {
            is Result.SuccessResult -> currentBooking.data
            is Result.ErrorResult -> return Result.ErrorResult(
                AppError("Problem fetching booking information needed to calculate fare estimation. Error: ${currentBooking.error}")
            )
        }

        // map the current booking to an upcoming fare request body
        currentBooking.offer = offer
        // A null result from the mapper means the booking cannot form a request, and the call ends
        // with the mapping error.
        val upcomingRequestBody = with(FareMapper) { currentBooking.toFetchFareRequestBody() }
            ?: return Result.ErrorResult(AppError("Unable to map input data to a valid request body"))

        // fetch the fare from the network
        val paymentMethodId =
            currentBooking.paymentMethod?.getBusinessAccountId()
        val paymentMethodType = toNetworkPaymentMethod(currentBooking.paymentMethod?.toPaymentMethodType())
        val currentFareResult = fareRemoteDataSource.fetchFare(
            body = upcomingRequestBody,
            corporationId = paymentMethodId,
            paymentMethodTypeV2 = paymentMethodType,
            couponIds = stops.orEmpty()
        )
        val currentFare = when (currentFareResult) {
            is Result.SuccessResult -> currentFareResult.data
            is Result.ErrorResult -> return Result.ErrorResult(
                AppError("Problem fetching booking information needed to calculate fare estimation")
            )
        }

        if (!fareValidator.isValidFare(currentFare)) {
            return Result.ErrorResult(AppError("Fare is invalid."))
        }

        // save fare to the pending fare state
        currentFareRepository.prepareRequest(currentFare)

        return Result.SuccessResult(currentFare)
    }

    /**
     * Never reads the booking gateway, since every request field and the payment data come from
     * the arguments; attribute codes go into attributeExtras and stopCodes into couponIds.
     */
    suspend fun fetchFareDirect(
        offerId: String,
        origin: DomainAddress?,
        destination: DomainAddress?,
        stops: List<DomainAddress>,
        pickupTime: ZonedDateTime?,
        attributes: ArrayList<DomainAttributeExtra>?,
        paymentMethod: PaymentMethod2?,
        stopCodes: List<String>?
    ): Result<Fare> {
        // map the fare request information to a network request

        if (origin == null || destination == null) {
            return Result.ErrorResult(AppError("Origin or destination is null"))
        }

        // Rejecting a null payment method up front lets the code below call its extension
        // functions directly, whereas the booking-based overloads pass nulls through.
        if (paymentMethod == null) {
            return Result.ErrorResult(AppError("Payment method is null"))
        }

        val pickup = origin.toBookingLocation(isSelected = false)
        val dropOff = destination.toBookingLocation(isSelected = false)!!
        val stopAddresses = stops.toBookingLocations()

        val intervalPickupTime = pickupTime?.toDate()
        // This local shadows the stops parameter, so the address list must be mapped on the line
        // above first; from here on, stops means the attribute codes.
        val stops = attributes?.mapNotNull { it.code }

        val upcomingRequestBody = FetchFareRequestBody(
            offerId = offerId,
            origin = pickup,
            destination = dropOff,
            waypoints = stopAddresses,
            pickupTime = intervalPickupTime,
            attributeExtras = stops
        )

        // fetch the fare from the network
        val paymentMethodId = paymentMethod.getBusinessAccountId()
        val paymentMethodType = toNetworkPaymentMethod(paymentMethod.toPaymentMethodType())
        val currentFareResult = fareRemoteDataSource.fetchFare(
            body = upcomingRequestBody,
            corporationId = paymentMethodId,
            paymentMethodTypeV2 = paymentMethodType,
            couponIds = stopCodes.orEmpty()
        )
        val currentFare = when (currentFareResult) {
            is Result.SuccessResult -> currentFareResult.data
            is Result.ErrorResult -> return Result.ErrorResult(
                AppError("Problem fetching booking information needed to calculate fare estimation")
            )
        }

        if (!fareValidator.isValidFare(currentFare)) {
            return Result.ErrorResult(AppError("Fare is invalid."))
        }

        // save fare to the pending fare state
        currentFareRepository.prepareRequest(currentFare)

        return Result.SuccessResult(currentFare)
    }
}
