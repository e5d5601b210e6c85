/*
 * Turns a Booking2 into a booking request in three steps: it fills in a missing tip, sets the
 * booking code through an overridable hook, and resolves the payment provider name. It then passes
 * the copied booking and that name to the injected converter function. Error results from either
 * lookup become null, so the request is still built.
 */
package app.domain.bookingrequest

import app.booking.domain.Booking2
import app.booking.domain.DomainBookingCreateRequest as BookingRequest
import app.lanvitor.FetchDefaultTipUseCase
import app.parcel.ApplePayMethod
import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod2
import app.result.Result
import app.tipping.DomainTip
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import payment4.PaymentRepository

open class GetBookingRequestUseCaseImpl(
    private val paymentRepository: FetchDefaultTipUseCase,
    private val api: PaymentRepository,
    private val dispatcher: (Booking2, String?) -> BookingRequest,
) {

    open suspend fun getBookingRequest(booking: Booking2): BookingRequest {
        val bookingRequest = booking.let {
            // An existing tip is kept, and only a null tip triggers the default-tip lookup; the
            // booking code always comes from getBookingCode, so subclasses decide it.
            it.copy(tip = it.tip ?: getTip(booking.paymentMethod), bookingCode = getBookingCode(it))
        }
        val ps = getPaymentProviderName(booking.paymentMethod)
        return dispatcher(bookingRequest, ps)
    }

    open fun getBookingCode(booking: Booking2): String? = booking.bookingCode

    /**
     * A null payment method returns null without calling the API.
     */
    private suspend fun getPaymentProviderName(paymentMethod: PaymentMethod2?) = paymentMethod?.let {
        when (val result = api.resolvePaymentProviderName(paymentMethod)) {
            is Result.SuccessResult -> result.data as String
            is Result.ErrorResult -> null
        }
    }

    // A default tip is only looked up for card-like payment methods.
    private suspend fun getTip(paymentMethod: PaymentMethod2?): DomainTip? {
        if (paymentMethod !is DomainCard && paymentMethod !is BusinessSolutionPaymentMethod &&
            paymentMethod !is GooglePayMethod && paymentMethod !is ApplePayMethod
        ) return null
        // The lookup asks without forcing a refresh, and an error result leaves the booking
        // without a tip.
        return when (val defaultTip = paymentRepository.lanviTor(forceRefresh = false)) {
            is Result.SuccessResult -> defaultTip.data as DomainTip
            is Result.ErrorResult -> null
        }
    }
}
