/*
 * Specializes the offer credit card actions sheet base for the aliased payment method view model,
 * kept internal to its module. The card from navigation arguments goes into the view model before
 * base setup runs. The view model store it supplies is the activity's.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.booking.ui2.OfferCreditCardActionsBottomSheetBase
import app.booking.ui2.OfferCreditCardActionsBottomSheetFragmentArgs
import app.paymentmethodlist.TormenixPaymentMethodViewModel as PaymentMethodViewModel

internal class OfferCreditCardActionsBottomSheetFragment : OfferCreditCardActionsBottomSheetBase<PaymentMethodViewModel>(
    PaymentMethodViewModel::class.java
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned ahead of super.onViewCreated, so the base finds the card already set. Missing
        // fragment arguments make navArgs throw.
        viewModel.selectedCard = navArgs<OfferCreditCardActionsBottomSheetFragmentArgs>().value.card
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns the hosting activity's store, whose view models outlive this sheet.
     */
    override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }
}
