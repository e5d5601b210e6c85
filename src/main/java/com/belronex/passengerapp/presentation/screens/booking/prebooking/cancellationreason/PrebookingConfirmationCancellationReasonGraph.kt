package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.booking.state.BookingState
import app.hilt.cancellation.PrebookingConfirmationCancellationReasonListViewModel
import app.history.cancellation.CustomCancellationReasonViewModel
import app.injection.AppComponent
import app.navigation.dismissShownSheets
import app.support.RideSupportConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

/**
 * The reasons asked after the prebooking confirmation's edit cancels the booking, as RideModule2
 * makes them: the ride reasons (RideSupportConfig), for the cancelled booking the edit restored in
 * memory; "other" opens the custom reason's sheet, and closing (onBookingConfirmationDismissed)
 * closes the reason sheets and goes back to the pickup (the coordinator's deleteAddress).
 */
fun AppComponent.createPrebookingConfirmationCancellationReasonListViewModel(pendingRequests: PendingRequests) =
    PrebookingConfirmationCancellationReasonListViewModel(application(), RideSupportConfig(),
        ::openPrebookingConfirmationCustomCancellationReason, ::onPrebookingConfirmationReasonsDismissed,
        createAnalyticsTracker(), pendingRequests).also { viewModel ->
        // Dispatched (not immediate): the sheet's onCreate first sets the reference from its arguments, which the coordinator leaves empty.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            (createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() as? BookingState.Placed)
                ?.let { viewModel.bookingReference = it.domainBooking.bookingId }
        }
    }

/** The custom reason of the cancelled prebooking: the typed text is sent for it, then the sheets close as the list's do. */
fun AppComponent.createPrebookingConfirmationCustomCancellationReasonViewModel(pendingRequests: PendingRequests) =
    CustomCancellationReasonViewModel(application(), ::onPrebookingConfirmationReasonsDismissed, createPlaceBookingCoordinator(),
        createAnalyticsTracker(), pendingRequests)

/** The coordinator's goToPrebookingConfirmationCustomCancellationReason: the custom reason's sheet, for [bookingId]. */
private fun AppComponent.openPrebookingConfirmationCustomCancellationReason(bookingId: String?) {
    contextProvider.get().getCurrentActivity()?.let { activity ->
        activity.runOnUiThread {
            PrebookingConfirmationCustomCancellationReasonBottomSheetFragment().apply { arguments = bundleOf("bookingId" to bookingId) }
                .show(activity.supportFragmentManager, null)
        }
    }
}

private suspend fun AppComponent.onPrebookingConfirmationReasonsDismissed() {
    contextProvider.get().dismissShownSheets(PrebookingConfirmationCancellationReasonListBottomSheetFragment::class.java,
        PrebookingConfirmationCustomCancellationReasonBottomSheetFragment::class.java)
    createPlaceBookingCoordinator().deleteAddress()
}
