package com.belronex.passengerapp.presentation.screens.onboarding.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding2.BaseHiltFragment
import app.onboarding2.OnboardingTermsViewModel
import app.onboarding2.showTermsScreen
import app.theme.PassengerTheme

/**
 * Onboarding's terms step (the fragment its Hilt base and injector name): the view model's screen.
 */
class OnboardingTermsAndConditionsFragment : BaseHiltFragment<OnboardingTermsViewModel>(OnboardingTermsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { view ->
            super.onCreateView(inflater, container, savedInstanceState)
            view.setContent { PassengerTheme(false) { showTermsScreen(viewModel, androidx.compose.runtime.currentComposer, 0) } }
        }

    /** Each showing of the step is tracked as viewed. */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
