/*
 * Gives the booking id from this sheet's navigation arguments to
 * WaitingConfirmationCancellationReasonListViewModel as bookingReference. The base class receives
 * that view model class in its constructor, and this subclass only adds the argument hand-off in
 * onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellationreasons.CancellationReasonListSheetBase
import app.cancellationreasons.WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs
import app.cancellationreasons.WaitingConfirmationCancellationReasonListViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonListSheetBase<WaitingConfirmationCancellationReasonListViewModel>(
        WaitingConfirmationCancellationReasonListViewModel::class.java) {

    /**
     * Resolved lazily from the fragment's arguments Bundle when first read in onCreate; access
     * throws if the fragment was started without arguments.
     */
    private val args: WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, so the view model holds the id before onCreateView runs.
        viewModel.bookingReference = args.bookingId
    }
}
