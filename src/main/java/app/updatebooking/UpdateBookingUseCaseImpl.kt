/*
 * Sends a booking-update request for the placed booking held in memory and turns the server's
 * answer into a BookingResult. The no-argument updateBooking reads the current state, accepts only
 * a Placed booking, and passes it to requestUpdateBookingAndConfirm. That method builds the body
 * through bookingDetailsProvider and posts it with the booking id through confirmationGateway. If
 * the response asks for payment confirmation, a copy carrying the response's payment fields is
 * stored in memory and returned in a requires-action result; otherwise paymentHandler stores and
 * confirms the booking. updateBooking(booking) sends the same request but returns the raw
 * response.
 */
package app.updatebooking

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.BookingUpdateRequest
import app.booking.domain.DomainBookingRequestResponse
import app.booking.factory.toBookingError
import app.booking.state.BookingState.NotFound
import app.booking.state.BookingState.NotPlaced
import app.booking.state.BookingState.Placed
import app.booking4.BookingRepository
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import booking.result.BookingResult
import booking.result.BookingResult.BookingConfirmed
import booking.result.BookingResult.BookingPaymentRequiresActionError
import booking.result.BookingResult.GenericError
import booking.update.UpdateAndConfirmCurrentBooking
import error.AppError
import java.util.Locale

/**
 * This component is in charge of collecting the current booking to make sure a request can be made.
 * Then it is in charge of the booking request. And additionally, what happens after it is completed.
 */
class UpdateBookingUseCaseImpl constructor(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    internal val confirmationGateway: BookingRepository,
    private val bookingDetailsProvider: GetBookingRequestUseCaseImpl,
    private val paymentHandler: UpdateAndConfirmCurrentBooking
) {

    /**
     * Language code of the default locale.
     * */
    internal val languageCode =
        Locale.getDefault().language

    /**
     * Return the current booking if it is a placed booking.
     * */
    suspend fun getCurrentPlacedBookingFromMemory(): Result<Booking2> {
        // The when has no else branch, so these cases must cover every BookingState; anything
        // other than Placed yields the error.
        return when (val current = bookingRepository.getCurrentBookingFromMemory()) {
            is Placed -> SuccessResult(current.domainBooking)
            is NotPlaced, NotFound ->
                ErrorResult(
                    AppError("Booking must be a placed booking.")
                )
        }
    }

    /**
     * Runs when the server needs no payment confirmation: the original booking goes to
     * paymentHandler, and any error it reports is replaced by one generic message.
     */
    private suspend fun handleOnConfirmationNotRequired(booking: Booking2): BookingResult {
        return when (val result = paymentHandler.updateBookingInMemoryAndConfirm(booking = booking)) {
            is SuccessResult -> BookingConfirmed(result.data)
            is ErrorResult -> GenericError(
                AppError("Error updating and confirming booking.")
            )
        }
    }

    private suspend fun handleOnConfirmationRequired(
        booking: Booking2,
        bookingResult: DomainBookingRequestResponse
    ): BookingResult {
        // Only the two payment fields come from the response, and every other field keeps the
        // booking's value. This copy is both stored and returned, so the caller holds the secret
        // needed to finish payment.
        val updatedBooking = booking.copy(
            isPaymentConfirmationRequired = bookingResult.isPaymentConfirmationRequired,
            paymentAuthorizationSecret = bookingResult.paymentAuthorizationSecret
        )
        // Only the success or failure of the in-memory update is checked; its data is not used.
        return when (
            paymentHandler.updateCurrentBookingInMemory(
                updatedBooking
            )
        ) {
            is SuccessResult ->
                BookingPaymentRequiresActionError(
                    error = AppError("Booking requires payment confirmation."),
                    booking = updatedBooking
                )

            is ErrorResult -> GenericError(
                AppError("Error updating and confirming booking.")
            )
        }
    }

    /**
     * Request a booking update for an existing booking.
     * */
    suspend fun requestUpdateBookingAndConfirm(
        booking: Booking2
    ): BookingResult = when (val bookingId = booking.bookingId) {
        // Without an id the booking cannot be addressed on the server, so no request is sent.
        null -> toBookingError(null)
        else -> {
            // Only requestBody is taken from the built request; the id comes straight from the
            // booking.
            val request = bookingDetailsProvider.getBookingRequest(booking = booking)
            when (
                val response =
                    confirmationGateway.requestBookingUpdate(
                        request = BookingUpdateRequest(
                            bookingId = bookingId,
                            requestBody = request.requestBody
                        )
                    )
            ) {
                is SuccessResult -> when (response.data.isPaymentConfirmationRequired) {
                    // For example, isPaymentConfirmationRequired true yields
                    // BookingPaymentRequiresActionError, while false yields BookingConfirmed once
                    // paymentHandler succeeds.
                    true -> handleOnConfirmationRequired(
                        booking = booking,
                        bookingResult = response.data
                    )

                    false -> handleOnConfirmationNotRequired(booking = booking)
                }

                is ErrorResult -> toBookingError(response.error)
            } ?: toBookingError(null)
        }
    }

    /**
     * Update booking request.
     * */
    suspend fun updateBooking(
        booking: Booking2
    ): Result<DomainBookingRequestResponse> = when (val bookingId = booking.bookingId) {
        // Uses the same id guard as requestUpdateBookingAndConfirm, but the failure comes back as
        // an ErrorResult rather than a BookingResult.
        null -> ErrorResult(error = AppError("updateBooking: BookingId is null."))
        else -> {
            // The response is returned as is: nothing is written to memory and no confirmation
            // step follows.
            val request = bookingDetailsProvider.getBookingRequest(booking = booking)
            confirmationGateway.requestBookingUpdate(
                request = BookingUpdateRequest(
                    bookingId = bookingId,
                    requestBody = request.requestBody
                )
            )
        }
    }

    /**
     * Update the current booking, if it exists.
     * */
    suspend fun updateBooking(): BookingResult =
        when (val current = getCurrentPlacedBookingFromMemory()) {
            is SuccessResult -> requestUpdateBookingAndConfirm(booking = current.data)
            is ErrorResult -> GenericError(AppError("No booking in memory."))
        }
}
