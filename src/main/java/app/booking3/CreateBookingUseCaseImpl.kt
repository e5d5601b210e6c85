/*
 * Places the current in-memory booking: it is read from memory, checked by the validation rule,
 * then either sent to a native Google Pay step or submitted as a booking request. placeBooking is
 * the only public entry, and each later step runs only after the one before succeeds. After a
 * request succeeds, the response decides between storing the booking and asking for payment
 * authorization, or updating and confirming it in memory. Each branch returns a BookingResult, and
 * each step first sets the logging context's latestActiveBookingId to the booking id.
 */
package app.booking3

import app.booking.AppLogger
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.booking.state.BookingState
import app.booking.tag
import app.booking4.BookingRepository
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl
import app.domain.bookingvalidation.CompositeBookingValidationRule
import app.parcel.GooglePayMethod
import app.parcel.getSourceId
import app.fare2.FareType
import app.result.Outcome
import app.result.Result
import booking.ClearBookingIdUseCase
import app.booking.factory.toBookingError
import booking.result.BookingResult
import booking.update.UpdateAndConfirmCurrentBooking
import error.AppError
import payment.flow.PaymentFlow as CurrentFareRepository
import flightinfo.RequestState
import payment3.PaymentFlow

/**
 * Field names do not match their types, so trace calls by type: bookingRepository only reads the
 * in-memory booking, while bookingRequester is the BookingRepository that sends the request.
 */
class CreateBookingUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val bookingValidator: CompositeBookingValidationRule,
    private val bookingApi: GetBookingRequestUseCaseImpl,
    private val paymentConfirmationRepository: CurrentBookingHolder,
    private val bookingUpdater: UpdateAndConfirmCurrentBooking,
    private val bookingConfirmer: ClearBookingIdUseCase,
    private val bookingRequester: BookingRepository,
    private val googlePayHandler: PaymentFlow,
    private val currentFareRepository: CurrentFareRepository,
) {
    /**
     * Fails at once with GenericError when the in-memory booking is placed or not found.
     * isPaymentConfirmationRequired can only set the booking's flag to true and never clears it,
     * while extra, even when null, replaces the booking's custom value.
     */
    suspend fun placeBooking(
        isPaymentConfirmationRequired: Boolean = false,
        extra: Booking2.Extra? = null,
    ): BookingResult {
        return when (val result = createBooking()) {
            is Result.SuccessResult -> validateAndPlaceBooking(
                result.data, isPaymentConfirmationRequired, extra
            )

            is Result.ErrorResult -> BookingResult.GenericError(AppError("Booking must not be placed."))
        }
    }

    /**
     * Maps the validator's RequestState onto a BookingResult; only RequestState.Empty goes on
     * toward placing the booking, and every other state returns at once, asking the caller for
     * more input or reporting the custom-fields error.
     */
    private suspend fun validateAndPlaceBooking(
        booking: Booking2,
        isPaymentConfirmationRequired: Boolean,
        extra: Booking2.Extra?,
    ): BookingResult {
        AppLogger.setLoggingContext { copy(latestActiveBookingId = booking.id) }
        return when (val result = bookingValidator.shouldRequest(booking)) {
            is RequestState.Empty -> {
                AppLogger.debug(tag = tag, "Booking validation successful.")

                // The booking is read from memory a second time rather than reusing the validated
                // one, so it returns GenericError if the booking is now placed or gone. The fresh
                // read is the one that gets submitted.
                when (val placedBookingResult = createBooking()) {
                    is Result.SuccessResult -> {
                        // The flag set below, and the id and status assigned in
                        // submitBookingRequest, are set on this returned object.
                        val placedBooking = placedBookingResult.data.copy(custom = extra)

                        if (isPaymentConfirmationRequired) {
                            placedBooking.paymentConfirmationRequired = true
                        }

                        // Native pay is only needed when the booking uses the default Google Pay source.
                        when (val paymentMethod = placedBooking.paymentMethod) {
                            is GooglePayMethod -> {
                                // Native pay starts only when the Google Pay id equals the source
                                // id of a default-constructed GooglePayMethod; any other Google
                                // Pay id is submitted like other methods.
                                if (paymentMethod.id == GooglePayMethod().getSourceId()) {
                                    val (amount, currency) = when (val state = currentFareRepository.getState()) {
                                        is Result.SuccessResult -> {
                                            val fare = state.data
                                            // FIXED and ESTIMATE use price, and RANGE uses the
                                            // range maximum, or null when priceRange is null; for
                                            // example, a RANGE fare with maximumPrice 25 gives 25.
                                            val fareAmount = when (fare.type) {
                                                FareType.FIXED, FareType.ESTIMATE -> fare.price
                                                FareType.RANGE -> fare.priceRange?.maximumPrice
                                            }
                                            fareAmount to fare.currencyCode
                                        }

                                        else -> {
                                            // A failed fare lookup is only logged; the flow still
                                            // goes on, with both amount and currency null.
                                            AppLogger.error(
                                                tag,
                                                "Error retrieving current fare for GooglePay booking"
                                            )
                                            null to null
                                        }
                                    }
                                    // This branch returns RequiresNativePay without calling
                                    // submitBookingRequest.
                                    googlePayHandler.confirmPayment(
                                        price = amount,
                                        lastFourDigits = currency
                                    )

                                    AppLogger.debug(tag, "Booking requires native pay.")
                                    BookingResult.RequiresNativePay
                                } else {
                                    AppLogger.debug(tag, "Booking does not require native pay.")
                                    submitBookingRequest(placedBooking)
                                }
                            }

                            else -> {
                                AppLogger.debug(tag, "Booking does not require native pay.")
                                submitBookingRequest(placedBooking)
                            }
                        }
                    }

                    is Result.ErrorResult -> {
                        // The same text is logged and returned in the error.
                        val message = "Error retrieving current booking after validation."
                        AppLogger.error(tag = tag, message)
                        BookingResult.GenericError(AppError(message))
                    }
                }
            }

            is RequestState.RequestFlightInfo -> {
                AppLogger.debug(tag = tag, "Booking requires flight info.")
                // The state's type is passed on unchanged in the result.
                BookingResult.RequiresFlightInfo(result.type)
            }

            is RequestState.Idle -> {
                AppLogger.debug(tag = tag, "Booking requires custom fields.")
                BookingResult.RequiresCustomFields
            }

            is RequestState.CustomFieldsError -> {
                val message = "Booking failed to validate: CustomFieldsError."
                AppLogger.error(tag = tag, message)
                BookingResult.CustomFieldsError(result.error)
            }

            is RequestState.Loading -> {
                AppLogger.debug(tag = tag, "Booking requires payment method.")
                BookingResult.RequiresPaymentMethod
            }
        }
    }

    /**
     * Last step when no payment confirmation is asked for: it updates the in-memory booking and
     * confirms it, returning the confirmed data. On failure, bookingConfirmer.clear() runs before
     * GenericError is returned.
     */
    private suspend fun updateBooking(booking: Booking2): BookingResult {
        AppLogger.setLoggingContext { copy(latestActiveBookingId = booking.id) }
        AppLogger.debug(tag = tag, "Booking does not require payment confirmation. id=${booking.id}")
        when (val bookingUpdate = bookingUpdater.updateBookingInMemoryAndConfirm(booking)) {
            is Result.SuccessResult -> return BookingResult.BookingConfirmed(bookingUpdate.data)
            is Result.ErrorResult -> {
                bookingConfirmer.clear()
                return BookingResult.GenericError(AppError("Error updating and confirming booking."))
            }
        }
    }

    /**
     * Runs when the response asks for payment confirmation. A non-null secret leads to the booking
     * being stored through the holder's currentBookingRepository, and AuthorizationRequired is
     * returned only on Outcome.Empty, with the secret and the payment method id (null when there
     * is no method). A null secret skips the store and returns GenericError.
     */
    private suspend fun requestPaymentConfirmation(
        paymentAuthorizationSecret: String?,
        booking: Booking2,
    ): BookingResult {
        AppLogger.setLoggingContext { copy(latestActiveBookingId = booking.id) }
        AppLogger.debug(
            tag = tag, "Booking requires payment confirmation. id=${booking.id}"
        )
        return if (paymentAuthorizationSecret != null) {
            when (paymentConfirmationRepository.currentBookingRepository.update(booking)) {
                is Outcome.Empty -> {
                    BookingResult.AuthorizationRequired(
                        paymentAuthorizationSecret, booking.paymentMethod?.id
                    )
                }

                is Outcome.Failure -> {
                    // The logged message includes the booking id, but the returned error text
                    // leaves it out.
                    val message = "Error updating booking before requiring confirmation. id=${booking.id}"
                    AppLogger.error(tag = "CreateBookingUseCaseImpl", message)
                    BookingResult.GenericError(AppError("Error updating booking before requiring confirmation."))
                }
            }
        } else {
            val message = "Error updating booking with missing payment authorization secret. id=${booking.id}"
            AppLogger.error(tag = "CreateBookingUseCaseImpl", message)
            BookingResult.GenericError(AppError("Error updating booking with missing payment authorization secret."))
        }
    }

    /**
     * Creates nothing: it reads the in-memory booking and succeeds only for NotPlaced, so Placed
     * and NotFound both become the same error.
     */
    private suspend fun createBooking(): Result<Booking2> {
        val booking = bookingRepository.getCurrentBookingFromMemory()
        return when (booking) {
            is BookingState.NotPlaced -> Result.SuccessResult(booking.domainBooking)
            is BookingState.Placed, BookingState.NotFound -> Result.ErrorResult(AppError("Booking must not be placed."))
        }
    }

    /**
     * Builds the request from the booking and sends it. On success, the server's bookingId is
     * written into the booking before branching on isPaymentConfirmationRequired. On failure, the
     * possibly null error is turned into a BookingResult by toBookingError.
     */
    private suspend fun submitBookingRequest(booking: Booking2): BookingResult {
        AppLogger.setLoggingContext { copy(latestActiveBookingId = booking.id) }

        AppLogger.debug(tag = tag, "Making booking request.")
        val request = bookingApi.getBookingRequest(booking)
        when (val bookingResult = bookingRequester.requestBooking(request)) {
            is Result.SuccessResult -> {
                AppLogger.debug(tag = tag, "Booking request successful.")
                val response = bookingResult.data
                // This runs before booking.id is replaced, so the context still holds the earlier
                // id, not response.bookingId.
                AppLogger.setLoggingContext {
                    copy(latestActiveBookingId = booking.id)
                }
                booking.id = response.bookingId
                return if (response.isPaymentConfirmationRequired) {
                    // The status is set before requestPaymentConfirmation stores the booking, so
                    // the stored booking carries it.
                    booking.status = BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION
                    requestPaymentConfirmation(response.paymentAuthorizationSecret, booking)
                } else {
                    updateBooking(booking)
                }
            }

            is Result.ErrorResult -> {
                // Uses a safe call, so a null error logs error=null.
                val message = "Error making booking request. error=${bookingResult.error?.code}"
                AppLogger.error(tag = tag, message)
                return toBookingError(bookingResult.error)
            }
        }
    }
}
