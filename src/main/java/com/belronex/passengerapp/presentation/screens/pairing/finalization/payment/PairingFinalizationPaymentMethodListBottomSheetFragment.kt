/*
 * Provides the pairing payment-method list bottom sheet. The base fragment supplies the sheet's
 * own view model, while a second view model, built by the injected factory and held at activity
 * scope, delivers events that this fragment observes.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.presentation.hilt.HiltBottomSheetFragment
import app.paymentmethodlist.PaymentMethodListAlternateViewModel as BottomSheetViewModel
import app.payment.presentation.CreditCardActionsViewModel as ChatViewModel
import app.injection.ViewModelFactory
import javax.inject.Inject
import payment.PaymentMethodListLambda

class PairingFinalizationPaymentMethodListBottomSheetFragment :
    HiltBottomSheetFragment<BottomSheetViewModel>(BottomSheetViewModel::class.java) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChatViewModel>

    /**
     * activityViewModels shares one instance with other fragments of the same activity; the
     * factory lambda is read lazily on first access, which happens after injection in
     * onCreateView.
     */
    private val chatViewModel: ChatViewModel by activityViewModels { viewModelFactory }

    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observer is bound to the view lifecycle and registered before the base class creates
        // the view.
        chatViewModel.eventLiveData.observe(viewLifecycleOwner, PaymentMethodListLambda(this, 4))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
