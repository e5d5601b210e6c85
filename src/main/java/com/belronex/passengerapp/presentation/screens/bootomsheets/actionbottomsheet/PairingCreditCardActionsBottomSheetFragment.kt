/*
 * Specializes the pairing credit card actions sheet base for CreditCardActionsViewModel. It writes
 * the navigation argument's card into the view model before base setup. For view model store
 * requests it returns the activity's store instead of its own.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.booking.ui2.PairingCreditCardActionsBottomSheetBase
import app.booking.ui2.PairingCreditCardActionsBottomSheetFragmentArgs
import app.payment.presentation.CreditCardActionsViewModel

class PairingCreditCardActionsBottomSheetFragment : PairingCreditCardActionsBottomSheetBase<CreditCardActionsViewModel>(
    CreditCardActionsViewModel::class.java
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must precede super.onViewCreated so the base reads the chosen card. navArgs fails when
        // no arguments were passed.
        viewModel.selectedCard = navArgs<PairingCreditCardActionsBottomSheetFragmentArgs>().value.card
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The activity's store keeps its view models alive beyond this sheet's lifetime.
     */
    override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }
}
