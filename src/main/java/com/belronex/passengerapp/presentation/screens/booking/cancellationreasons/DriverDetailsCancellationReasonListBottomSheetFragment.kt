/*
 * Takes the booking id from the navigation arguments and gives it to the cancellation-reason list
 * view model as bookingReference when the sheet is created.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.cancellationreasons.CancellationReasonListSheetArgs
import app.booking.cancellationreasons.CancellationReasonListViewModel
import driverreasons.DriverDetailsCancellationReasonListBase

class DriverDetailsCancellationReasonListBottomSheetFragment :
    DriverDetailsCancellationReasonListBase<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java) {

    /**
     * Read lazily from the fragment's arguments Bundle on first access; navArgs throws if the
     * arguments are absent.
     */
    private val args: CancellationReasonListSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bookingReference = args.bookingId
    }
}
