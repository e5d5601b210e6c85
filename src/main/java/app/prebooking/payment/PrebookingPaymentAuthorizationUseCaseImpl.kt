/*
 * Handles payment authorization for prebookings, passing card confirmation to PaymentRepository
 * and prebooking lookup to FutureScope. Callers are expected to call
 * doWeHavePrebookingThatNeedsAuthorization first, which stores a matching prebooking in the
 * prebooking field. showPrebookingAuthorization then navigates, on the main dispatcher, to that
 * booking's authorization screen. Calling it before any matching prebooking has been stored does
 * nothing. fetchAuthorization and requestPaymentAuthorization do not use that stored state and
 * return the repository's Outcome unchanged.
 */
package app.prebooking.payment

import android.content.Intent
import app.booking.domain.Booking
import app.booking.domain.hasPriceQuote
import navigation.NavigationParams
import app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl
import app.result.Outcome
import app.text2.BookingResult
import descriptors.scope.FutureScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment4.PaymentRepository
import java.util.Locale

internal class PrebookingPaymentAuthorizationUseCaseImpl(
    private val eventChannel: PrebookingPaymentAuthorizationCoordinatorImpl,
    private val prebookingRepository: FutureScope,
    private val paymentRepository : PaymentRepository
    ) : PrebookingPaymentAuthorizationUseCase {

    /**
     * The prebooking field is state shared between the check and the navigation call. It is
     * replaced each time a non-empty list is examined, and set to null when no booking in that
     * list matches.
     */
    private var prebooking: Booking? = null

    override suspend fun handleActivityResult(requestCode: Int, data: Intent?): Outcome {
        return this.paymentRepository.handleStripeActivityResult(
            requestCode, data
        )
    }

    override suspend fun fetchAuthorization(booking: Booking): Outcome {

        // Without a booking id there is nothing to confirm, so Failure(null) is returned without
        // calling the backend.
        return booking.id?.let { bookingId ->
            this.paymentRepository.confirmPaymentWithBackend(
                bookingId = bookingId,
                lang = Locale.getDefault().language
            )
        } ?: Outcome.Failure(null)
    }

    override suspend fun requestPaymentAuthorization(booking: Booking): Outcome {
        return this.paymentRepository.confirmPaymentIntent(
            paymentMethodId = booking.paymentMethod?.id,
            // A changed method's secret, else the one the backend's booking carries (clientSecret).
            clientSecret = booking.paymentAuthorizationSecret ?: booking.clientPaymentSecret
        )
    }

    /**
     * Remembers the first prebooking that needs authorization,
     * so that showPrebookingAuthorization can navigate to it.
     */
    override suspend fun doWeHavePrebookingThatNeedsAuthorization(): Boolean{
        // A null list, which comes from a repository error, and an empty list both answer false.
        this.fetchPrebookings()?.let { bookings ->
            if (bookings.isEmpty()) {
                return false
            }
            // The first booking with a price quote and requiresPaymentAuthorization exactly true is kept; a
            // null flag does not count.
            this.prebooking = bookings.firstOrNull { booking: Booking ->
                booking.hasPriceQuote() && booking.requiresPaymentAuthorization == true
            }

            return this.prebooking != null
        } ?: run { return false }
    }

    override suspend fun showPrebookingAuthorization() {
        this.prebooking?.let { booking ->
            booking.id?.let { bookingId ->
                withContext(Dispatchers.Main) {
                    // The navigation event is posted on Main. A cached booking whose id is null
                    // gives no navigation.
                    eventChannel.navigateTo(NavigationParams.PrebookingAuthorization(bookingId))
                }
            }
        }
    }

    /**
     * The result of resolve(0) is cast to BookingResult, so any other result type throws
     * ClassCastException. Bookings without a price quote are dropped before the list is returned.
     */
    suspend fun fetchPrebookings(): List<Booking>? {
        return when (val result =
            prebookingRepository.resolve(
                0
            ) as BookingResult) {
            is BookingResult.Bookings -> {
                return result.bookings.filter { booking ->
                    booking.hasPriceQuote()
                }
            }
            is BookingResult.Error -> {
                // An Error result becomes null, which doWeHavePrebookingThatNeedsAuthorization
                // reports as false.
                null
            }
        }
    }
}
