/*
 * Marks the payment screen as failed by atomically setting both loading states to ERROR and
 * replacing the booking details with an empty BookingDetailsModel.
 */
package app.prebooking

import app.booking.model.BookingDetailsModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class ResetPaymentStateAction @Inject constructor(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
) {

    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                screenLoadingState = LoadingState.ERROR,
                bottomSheetLoadingState = LoadingState.ERROR,
                bookingDetailsModel = BookingDetailsModel()
            )
        }
    }
}
