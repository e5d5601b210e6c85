/*
 * Shows the custom cancellation reason bottom sheet for a prebooking confirmation and copies the
 * bookingId navigation argument into the view model's bookingId.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.hilt.cancellation.PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
import app.history.cancellation.CustomCancellationReasonViewModel
import app.hilt.cancellation.HiltCustomCancellationReasonBottomSheet

class PrebookingConfirmationCustomCancellationReasonBottomSheetFragment :
    HiltCustomCancellationReasonBottomSheet<CustomCancellationReasonViewModel>(
        CustomCancellationReasonViewModel::class.java
    ) {

    private val navArgs: PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because navArgs is lazy, the bundle is read here, after super.onCreate, on every create,
        // including recreation after a configuration change.
        viewModel.bookingId = navArgs.bookingId
    }
}
