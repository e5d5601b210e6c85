package com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.lorbetec.hilt.OnboardingPaymentMethodFragmentBase
import app.lorbetec.hilt.OnboardingPaymentMethodScreen
import app.lorbetec.hilt.OnboardingPaymentMethodViewModel
import app.theme.PassengerTheme

/**
 * Onboarding's payment method step (the fragment its Hilt base and injector name): the view
 * model's screen.
 */
class OnboardingPaymentMethodFragment :
    OnboardingPaymentMethodFragmentBase<OnboardingPaymentMethodViewModel>(OnboardingPaymentMethodViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { view ->
            super.onCreateView(inflater, container, savedInstanceState)
            view.setContent { PassengerTheme(false) { OnboardingPaymentMethodScreen(viewModel, androidx.compose.runtime.currentComposer, 0) } }
            viewModel.onStart()
        }

    /** Each showing of the step is tracked as viewed, and the list and the step's completion checked again. */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
