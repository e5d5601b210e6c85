/*
 * Shows the cancellation reason list bottom sheet for a prebooking confirmation and hands the
 * bookingId navigation argument to the list view model as its bookingReference.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.hilt.cancellation.PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs
import app.cancelreason.CancellationReasonListViewModel
import app.hilt.cancellation.HiltCancellationReasonListBottomSheet

class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    HiltCancellationReasonListBottomSheet<CancellationReasonListViewModel>(
        CancellationReasonListViewModel::class.java
    ) {

    private val navArgs: PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every create, including recreation after a configuration change, so the
        // view model always receives the current argument.
        viewModel.bookingReference = navArgs.bookingId
    }
}
