/*
 * Reads the current booking, the fare estimate and the booking context, and sets one flat
 * parameter map on the event before tracking it. Each of these sources can be missing. When one is
 * missing, its keys are null instead of aborting the call, so the event is always sent. Where both
 * the booking offer and the context give an ETA, the offer's value wins.
 */
package domain.usecase.analytics

import analytics.AnalyticsDataSource
import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithParams
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.favourite.contract.FavouriteGateway
import app.domain.common.DataSource
import app.booking.domain.Eta
import payment.flow.PaymentFlow
import app.booking.factory.FareMapper
import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.CardMethod
import app.parcel.CashMethod
import app.parcel.GooglePayMethod
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult

internal class TrackBookingCreationContextAnalyticsEventUseCaseImpl(private val fareEstimateRepository: PaymentFlow,
                                                private val bookingContextRepository: DataSource<Eta>,
                                                private val currentBookingRepository: FavouriteGateway,
                          private val analyticsDataSource: AnalyticsDataSource) : TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        // An error from the booking gateway gives null, so every booking-derived key below becomes
        // null, except vias, which falls back to 0.
        val booking = when (val result = currentBookingRepository.currentState()) {
            is SuccessResult -> result.data
            is ErrorResult -> null
        }
        // Any non-success result, not just an error, is treated as having no fare estimate.
        val fare = when (val result = fareEstimateRepository.getState()) {
            is SuccessResult -> result.data
            else -> null
        }
        // Only its minutes are used, as the fallback when the booking offer has no ETA.
        val context = when (val result = bookingContextRepository.observe()) {
            is SuccessResult -> result.data
            else -> null
        }
        // Payment type comes from wrapping the method in a BookingPayment and taking its type's
        // enum name, so a CashMethod reports cash. An absent or unmatched method gives null. When
        // branches match in order, so a method that is both a DomainCard and a CardMethod takes
        // the DomainCard branch.
        event.properties =
                AnalyticsEventWithParams(
                        mapOf(
                                "fare_estimator_amount" to fare?.let {
                                    // only the first two estimate types report a single amount
                                    when (it.type?.ordinal) {
                                        // The price is scaled to hundredths, so 12.5 is reported
                                        // as 1250. A null price or a null type gives null.
                                        0, 1 -> it.price?.times(100)?.toInt()
                                        else -> null
                                    }
                                },
                                "fare_estimator_type" to fare?.type?.let {
                                    // FareMapper is made the receiver so its toFareType extension
                                    // applies, and the mapped value is reported as a string.
                                    with(FareMapper) { it.toFareType() }.toString()
                                },
                                // the payment is built only to report its type name
                                "payment_type" to when (val paymentMethod = booking?.paymentMethod) {
                                    is CashMethod -> BookingPayment(BookingPaymentType.cash)
                                    is BusinessSolutionPaymentMethod -> BookingPayment(BookingPaymentType.businessAccount, paymentMethod.id)
                                    is GooglePayMethod -> BookingPayment(BookingPaymentType.googlePay, paymentMethod.id)
                                    is DomainCard -> BookingPayment(BookingPaymentType.creditCard, paymentMethod.id)
                                    is CardMethod -> BookingPayment(BookingPaymentType.tormenix, paymentMethod.id)
                                    else -> null
                                }?.type?.name,
                                "average_eta_value" to (booking?.offer?.eta ?: context?.minutes),
                                "fare_estimator_min" to fare?.priceRange?.minimumPrice,
                                "fare_estimator_max" to fare?.priceRange?.maximumPrice,
                                "vehicle_type" to booking?.offer?.vehicleAlias,
                                "promo_code" to booking?.selectedCoupon?.displayName,
                                "vias" to (booking?.waypoints?.size ?: 0)
                        )
                )
        analyticsDataSource.track(event)
    }
}
