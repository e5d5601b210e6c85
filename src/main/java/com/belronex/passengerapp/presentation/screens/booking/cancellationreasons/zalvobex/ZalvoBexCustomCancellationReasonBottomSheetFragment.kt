/*
 * Stores the booking id from the navigation arguments in
 * ZalvoBexCustomCancellationReasonViewModel's bookingId during onCreate. The view model class goes
 * to the base constructor, and this subclass adds only that assignment.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.presentation.injection.ZalvoBexCancellationReasonListFragmentArgs
import app.presentation.injection.ZalvoBexCustomCancellationReasonBottomSheetFragmentBase
import app.presentation.injection.ZalvoBexCustomCancellationReasonViewModel

class ZalvoBexCustomCancellationReasonBottomSheetFragment :
    ZalvoBexCustomCancellationReasonBottomSheetFragmentBase<ZalvoBexCustomCancellationReasonViewModel>(
    ZalvoBexCustomCancellationReasonViewModel::class.java) {

    /**
     * Read lazily from the fragment's arguments Bundle in onCreate; access throws if the fragment
     * has no arguments.
     */
    private val args: ZalvoBexCancellationReasonListFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bookingId = args.bookingId
    }
}
