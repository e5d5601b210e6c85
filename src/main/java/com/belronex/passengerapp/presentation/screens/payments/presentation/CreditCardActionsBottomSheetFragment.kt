/*
 * Shows actions for one credit card, taking the card from navigation arguments and keeping its
 * view model in the activity's store.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.payment.presentation.CreditCardActionsBottomSheetArgs
import app.payment.presentation.CreditCardActionsViewModel
import app.payment.presentation.InjectableCreditCardActionsFragment

class CreditCardActionsBottomSheetFragment : InjectableCreditCardActionsFragment<CreditCardActionsViewModel>(CreditCardActionsViewModel::class.java) {
    /**
     * The view model lives in the activity's store, so it outlives this sheet.
     */
    override fun requireViewModelStore() = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The card is set before super.onViewCreated so setup in the base class already sees it.
        viewModel.selectedCard = navArgs<CreditCardActionsBottomSheetArgs>().value.card
        super.onViewCreated(view, savedInstanceState)
    }
}
