/*
 * Copies the booking id from the navigation arguments into
 * WaitingConfirmationCustomCancellationReasonViewModel's bookingId during onCreate. The view model
 * class is passed to the base constructor, and the only added step is this hand-off.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellationreasons.CustomCancellationReasonSheetBase
import app.cancellationreasons.WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
import app.cancellationreasons.WaitingConfirmationCustomCancellationReasonViewModel

class WaitingConfirmationCustomCancellationReasonBottomSheetFragment :
    CustomCancellationReasonSheetBase<WaitingConfirmationCustomCancellationReasonViewModel>(
    WaitingConfirmationCustomCancellationReasonViewModel::class.java) {

    /**
     * Read lazily from the fragment's arguments Bundle on first use; a missing Bundle makes the
     * access throw.
     */
    private val args: WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the id is set before the sheet's view is created.
        viewModel.bookingId = args.bookingId
    }
}
