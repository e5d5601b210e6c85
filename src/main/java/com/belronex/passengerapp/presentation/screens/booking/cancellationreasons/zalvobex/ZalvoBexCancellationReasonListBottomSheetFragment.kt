/*
 * Gives the booking id from the navigation arguments to ZalvoBexCancellationReasonListViewModel as
 * bookingReference in onCreate. The view model class goes to the base constructor, and no other
 * behaviour is added here.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.presentation.injection.ZalvoBexCancellationReasonListBottomSheetFragmentBase
import app.presentation.injection.ZalvoBexCancellationReasonListFragmentArgs
import app.presentation.injection.ZalvoBexCancellationReasonListViewModel

class ZalvoBexCancellationReasonListBottomSheetFragment :
    ZalvoBexCancellationReasonListBottomSheetFragmentBase<ZalvoBexCancellationReasonListViewModel>(
        ZalvoBexCancellationReasonListViewModel::class.java) {

    /**
     * Resolved lazily from the arguments Bundle on first access, which throws if there are no
     * arguments.
     */
    private val args: ZalvoBexCancellationReasonListFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the value exists before the sheet's view is built.
        viewModel.bookingReference = args.bookingId
    }
}
