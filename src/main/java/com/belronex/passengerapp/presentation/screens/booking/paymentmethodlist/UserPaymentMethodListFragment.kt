/*
 * Shows the user's payment methods for an ASAP booking in Compose and reacts to card action events
 * from an activity-shared view model. A successful card action closes the screen with a validated
 * result, while any other event reloads the list. The list also reloads on each resume, and
 * booking creation is restored once the view exists. The top-level injectDependency sets the
 * factory that the shared view model needs.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.injection.ViewModelFactory
import app.payment.presentation.CreditCardActionsViewModel
import app.paymentmethodlist.PaymentMethodListBookingFragment
import app.paymentmethodlist.PaymentMethodListBookingViewModel
import app.paymentmethodlist.PaymentMethodsListScreen
import app.theme.PassengerTheme

class UserPaymentMethodListFragment :
    PaymentMethodListBookingFragment<PaymentMethodListBookingViewModel>(
        PaymentMethodListBookingViewModel::class.java
    ) {

    override val isAsapBookingScreen: Boolean get() = true

    /**
     * Set through injectDependency before onCreateView, where the first use of cardActionViewModel
     * reads it; reading an unset lateinit throws.
     */
    lateinit var injector: ViewModelFactory<CreditCardActionsViewModel>

    private val cardActionViewModel: CreditCardActionsViewModel by activityViewModels { injector }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        cardActionViewModel.eventLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    is EventCardAction -> event.consume()?.let { addCardActionEvent(event) }
                    // The card actions sheet's event after an action ends: the list loads again.
                    else -> event.consume()?.let { viewModel.onResume() }
                }
            }
        )
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    PaymentMethodsListScreen(viewModel)
                }
            }
        }
    }

    private fun addCardActionEvent(eventCardAction: EventCardAction) {
        // A failed action does nothing. On success with message m, the screen navigates back with
        // PARAM_PAYMENT_METHOD_VALIDATED = true and RESULT_ARG_STATUS = m.
        if (eventCardAction.success) {
            navigateBack(
                bundleOf(
                    PARAM_PAYMENT_METHOD_VALIDATED to true,
                    RESULT_ARG_STATUS to eventCardAction.message,
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, once the view exists, so the restored booking creation state
        // reaches a live screen.
        viewModel.restoreBookingCreation()
    }
}

fun injectDependency(fragment: UserPaymentMethodListFragment, dependency: ViewModelFactory<CreditCardActionsViewModel>) {
    fragment.injector = dependency
}
