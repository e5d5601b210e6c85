/*
 * Reads the in-memory booking and, only while it is NotPlaced with a CardMethod payment, writes,
 * clears or checks the card properties on that payment. Each change builds a copy of the booking
 * through CardMethod.copyWithProperties and saves it through the booking holder's repository.
 * Adding and checking use the same state and payment tests, so a booking that rejects an add also
 * reads as having no properties selected.
 */
package app.tormenix

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.parcel.CardMethod
import cardmodel.CardProperties as TormenixPaymentProperties
import app.result.Outcome
import error.AppError

class ManageTormenixPaymentPropertiesInBookingUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val bookingStore: CurrentBookingHolder
) {

    suspend fun addTormenixPaymentPropertiesToBooking(cardHolderName: String, cardNo: String, cardExpiryDate: String): Outcome {
        val currentBooking = bookingRepository.getCurrentBookingFromMemory()
        // Any other booking state fails without saving; for example, a booking that is no longer
        // NotPlaced returns the NotPlacedBooking failure.
        return if (currentBooking is BookingState.NotPlaced) {
            val booking = currentBooking.domainBooking
            val paymentMethod = booking.paymentMethod
            if (paymentMethod is CardMethod) {
                val updatedBooking = booking.copy(
                    paymentMethod = CardMethod.copyWithProperties(
                        paymentMethod,
                        TormenixPaymentProperties(cardHolderName, cardNo, cardExpiryDate)
                    )
                )
                // The Outcome of saveBooking becomes this method's result, so a failed save
                // reaches the caller.
                bookingStore.currentBookingRepository.saveBooking(updatedBooking)
            } else {
                Outcome.Failure(AppError("Can only set Tormenix payment properties on a Tormenix payment"))
            }
        } else Outcome.Failure(AppError("Can only set Tormenix payment properties on a NotPlacedBooking"))
    }

    /**
     * Does nothing when the booking is not NotPlaced, and returns no result telling whether
     * anything was cleared.
     */
    suspend fun clearTormenixPaymentProperties() {
        val currentBooking = bookingRepository.getCurrentBookingFromMemory()
        if (currentBooking is BookingState.NotPlaced) {
            val booking = currentBooking.domainBooking
            val paymentMethod = booking.paymentMethod
            if (paymentMethod is CardMethod) {
                val updatedBooking = booking.copy(
                    paymentMethod = CardMethod.copyWithProperties(paymentMethod, null)
                )
                bookingStore.currentBookingRepository.saveBooking(updatedBooking)
            } else {
                // A non-card payment has no properties to clear, yet the unchanged booking is
                // still saved.
                bookingStore.currentBookingRepository.saveBooking(booking)
            }
        }
    }

    /**
     * True only for a NotPlaced booking whose CardMethod payment has non-null properties; every
     * other case returns false.
     */
    suspend fun hesTormenixPaymentPropertiesSelected(): Boolean {
        val paymentProperties = bookingRepository.getCurrentBookingFromMemory()
        return if (paymentProperties is BookingState.NotPlaced) {
            val paymentMethod = paymentProperties.domainBooking.paymentMethod
            if (paymentMethod is CardMethod) {
                paymentMethod.properties != null
            } else false
        } else false
    }
}
