package app.booking.paymentmethod

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.configuration.ConfigurationRepository
import app.parcel.PaymentMethod
import app.parcel.getSourceId
import app.parcel.isEligible
import app.payment2.PaymentMethodSelector
import app.result.Outcome
import error.AppError

/**
 * Implementation of [SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase]
 * Sets the provided [PaymentMethod] on the current booking in memory and persists to storage
 */
class SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val paymentMethodRepository: CurrentBookingHolder,
    private val selectionRepository: PaymentMethodSelector,
    private val configurationRepository: ConfigurationRepository,
) :
    SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase {

    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod): Outcome {

        when (val bookingState = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                // The method is stored on the in-memory booking before the eligibility check, so
                // even an ineligible method is kept on the booking.
                bookingState.domainBooking.paymentMethod = paymentMethod;

                // An ineligible method is skipped silently. The result of selectPaymentMethod is
                // not used.
                paymentMethod
                    .takeIf { it.isEligible(configurationRepository.isCashEnabled()) }
                    ?.also { selectionRepository.selectPaymentMethod(it.getSourceId()) }

                // Only the outcome of persisting the booking is returned.
                return paymentMethodRepository.currentBookingRepository.saveBooking(bookingState.domainBooking);
            }

            else -> {
                // Placed and NotFound bookings are both refused.
                return Outcome.Error(AppError("Can only set a payment method on a NotPlacedBooking"))
            }
        }

    }
}
