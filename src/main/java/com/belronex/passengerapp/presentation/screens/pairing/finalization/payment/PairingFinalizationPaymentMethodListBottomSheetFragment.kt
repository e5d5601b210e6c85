package com.belronex.passengerapp.presentation.screens.pairing.finalization.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.ui.common.BaseBottomSheetFragment
import bottomsheet.BottomSheetViewModel
import app.chat4.ChatViewModel
import app.injection.ViewModelFactory
import javax.inject.Inject
import payment.PaymentMethodListLambda

class PairingFinalizationPaymentMethodListBottomSheetFragment :
    BaseBottomSheetFragment<BottomSheetViewModel>(BottomSheetViewModel::class.java) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChatViewModel>

    /**
     * Shared across the activity, so events emitted by other fragments in the same activity reach
     * this sheet.
     */
    private val chatViewModel: ChatViewModel by activityViewModels { viewModelFactory }

    override fun getActivityViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observer uses the view lifecycle, so it is dropped with each view and added again
        // when the view is recreated.
        chatViewModel.paymentMethodListEvents.observe(viewLifecycleOwner, PaymentMethodListLambda(this, 4))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
