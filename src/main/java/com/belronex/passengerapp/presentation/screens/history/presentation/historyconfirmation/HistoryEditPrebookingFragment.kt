/*
 * Binds the shared edit screen base to the prebooking payment view model, and starts that view
 * model after the base has set up the view.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.View
import app.history.HistoryEditFragmentBase
import app.history.HistoryPrebookingPaymentViewModel

class HistoryEditPrebookingFragment :
    HistoryEditFragmentBase<HistoryPrebookingPaymentViewModel>(HistoryPrebookingPaymentViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }
}
