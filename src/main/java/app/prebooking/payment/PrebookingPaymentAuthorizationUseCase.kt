package app.prebooking.payment

import android.content.Intent
import app.booking.domain.Booking
import app.result.Outcome

/**
 * Card authorization steps for prebookings: handling activity results, confirming payment, and
 * finding and showing the prebooking that needs authorizing.
 */
interface PrebookingPaymentAuthorizationUseCase {

    /**
     * Passes an activity result on to the payment repository
     * to get the result of the card authorization.
     */
    suspend fun handleActivityResult(
        requestCode: Int,
        data: Intent?
    ): Outcome

    suspend fun fetchAuthorization(booking: Booking): Outcome

    suspend fun requestPaymentAuthorization(booking: Booking): Outcome

    /**
     * Should be called before showPrebookingAuthorization, which relies on the booking it finds.
     */
    suspend fun doWeHavePrebookingThatNeedsAuthorization(): Boolean

    suspend fun showPrebookingAuthorization()
}
