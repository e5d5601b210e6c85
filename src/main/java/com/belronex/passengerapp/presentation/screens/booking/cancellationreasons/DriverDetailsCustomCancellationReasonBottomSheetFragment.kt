/*
 * Takes the booking id from the navigation arguments and stores it in the custom cancellation view
 * model's bookingId during onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.cancellationreasons.CustomCancellationSheetArgs
import app.booking.cancellationreasons.CustomCancellationViewModel
import driverreasons.DriverDetailsCustomCancellationReasonBase

class DriverDetailsCustomCancellationReasonBottomSheetFragment :
    DriverDetailsCustomCancellationReasonBase<CustomCancellationViewModel>(CustomCancellationViewModel::class.java) {

    private val args: CustomCancellationSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but still inside onCreate, so the id is in place before any
        // view of this sheet is created.
        viewModel.bookingId = args.bookingId
    }
}
