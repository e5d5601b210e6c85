/*
 * Shows an offer's payment methods as a bottom sheet and reports the outcome of a payment method
 * deletion to the fragment that opened it. Deletion events come from a card actions view model
 * shared through the activity and built with the injected factory. They are turned into a fragment
 * result under PARAM_BR_PAYMENT_METHOD, and the Compose list is set up after the observer is
 * registered.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import app.injection.ViewModelFactory
import app.payment.presentation.CreditCardActionsViewModel as CardActionsViewModel
import app.paymentmethodlist.PaymentMethodListAlternateViewModel
import app.paymentmethodlist.PaymentMethodListBookingFragment as PaymentMethodListBaseFragment
import app.paymentmethodlist.PaymentMethodsListScreen as paymentMethodsListScreen
import app.theme.PassengerTheme

class OfferPaymentMethodListBottomSheetFragment :
    PaymentMethodListBaseFragment<PaymentMethodListAlternateViewModel>(PaymentMethodListAlternateViewModel::class.java) {

    /**
     * Must be assigned before onCreateView, because the first read of cardActionViewModel there
     * calls this factory; reading an unset lateinit throws.
     */
    lateinit var injector: ViewModelFactory<CardActionsViewModel>

    private val cardActionViewModel: CardActionsViewModel by activityViewModels { injector }

    /**
     * Returns the activity's store, so the list view model is shared with the activity's other
     * screens.
     */
    override fun requireViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Only an EventPaymentActions with a non-empty message produces a result. Error true sends
        // PAYMENT_DELETION_ERROR and error false sends PAYMENT_DELETION_SUCCESS, both under the
        // same key; an empty message or any other event type sends nothing.
        cardActionViewModel.eventLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    is EventPaymentActions -> {
                        val error = event.error
                        val message = event.message
                        if (error) {
                            if (message.isNotEmpty()) {
                                setFragmentResult(
                                    PARAM_BR_PAYMENT_METHOD,
                                    bundleOf(PARAM_BR_PAYMENT_METHOD to PAYMENT_DELETION_ERROR)
                                )
                            }
                        } else {
                            if (message.isNotEmpty()) {
                                setFragmentResult(
                                    PARAM_BR_PAYMENT_METHOD,
                                    bundleOf(PARAM_BR_PAYMENT_METHOD to PAYMENT_DELETION_SUCCESS)
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        )

        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    paymentMethodsListScreen(viewModel)
                }
            }
        }
    }
}
