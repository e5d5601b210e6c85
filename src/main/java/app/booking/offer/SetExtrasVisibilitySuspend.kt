/*
 * Shows or hides the extras selection in the offer view model's UI state. When showing, it first
 * fills the extras view state with the selected offer, that offer's attribute extras and the
 * in-memory booking. In both cases it then loads the selected extras and writes them, along with
 * the visibility flag, in a second update.
 */
package app.booking.offer

import app.booking.state.BookingState
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SetExtrasVisibilitySuspend(
    private val viewModel: OfferViewModel,
    private val visible: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) {
            val bookingResult = viewModel.currentBookingHolder.getCurrentBookingFromMemory()
            // Only a not-placed booking is kept, and a placed or missing booking gives null.
            val currentBooking = when (bookingResult) {
                is BookingState.Placed -> null
                is BookingState.NotPlaced -> bookingResult.domainBooking
                is BookingState.NotFound -> null
            }
            viewModel.uiState.update { state ->
                val selectedOffer = viewModel.selectedOffer
                state.copy(
                    extrasViewState = state.extrasViewState.copy(
                        currentOffer = selectedOffer,
                        availableExtras = selectedOffer?.attributeExtras ?: emptyList(),
                        currentBooking = currentBooking
                    )
                )
            }
        }
        // This reload also runs when hiding, and an error result stores null selected extras.
        val loadResult = viewModel.zalraLioUseCase.getSelectedZalraLio()
        val extras = when (loadResult) {
            is Result.SuccessResult -> loadResult.data
            is Result.ErrorResult -> null
        }
        viewModel.uiState.update { state ->
            state.copy(
                extrasViewState = state.extrasViewState.copy(
                    isExtrasSelectionVisible = visible,
                    selectedExtras = extras
                )
            )
        }
    }
}
