/*
 * Specializes the delivery credit card actions sheet base for PaymentSheetHost. It copies the card
 * from its navigation arguments into the view model before base setup runs, and answers view model
 * store requests with the hosting activity's store.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.booking.ui2.DeliveryCreditCardActionsBottomSheetBase
import app.booking.ui2.DeliveryCreditCardActionsBottomSheetFragmentArgs
import app.payments.host.PaymentSheetHost

class DeliveryCreditCardActionsBottomSheetFragment : DeliveryCreditCardActionsBottomSheetBase<PaymentSheetHost>(
    PaymentSheetHost::class.java
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so base setup already sees the card. navArgs throws if
        // the fragment has no arguments.
        viewModel.selectedCard = navArgs<DeliveryCreditCardActionsBottomSheetFragmentArgs>().value.card
        super.onViewCreated(view, savedInstanceState)
    }

    override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }
}
