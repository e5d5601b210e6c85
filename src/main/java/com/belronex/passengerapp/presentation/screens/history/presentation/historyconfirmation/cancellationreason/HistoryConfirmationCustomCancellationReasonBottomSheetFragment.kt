package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason

import android.os.Bundle
import app.history.cancellation.CustomCancellationReasonBottomSheetHiltBase as CustomCancellationReasonBaseFragment
import app.history.cancellation.CustomCancellationReasonViewModel

/**
 * Binds the custom cancellation reason base fragment to its view model class; the reason is sent
 * for the booking id the sheet is opened with.
 */
class HistoryConfirmationCustomCancellationReasonBottomSheetFragment :
    CustomCancellationReasonBaseFragment<CustomCancellationReasonViewModel>(CustomCancellationReasonViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.bookingId = arguments?.getString("bookingId")
    }
}
