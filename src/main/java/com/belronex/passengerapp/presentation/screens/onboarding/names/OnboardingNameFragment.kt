package com.belronex.passengerapp.presentation.screens.onboarding.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.onboarding.OnboardingNameFragmentBase
import app.ui.onboarding.OnboardingNameScreen
import app.ui.onboarding.OnboardingNameViewModel

/**
 * Onboarding's names step (the fragment its Hilt base and injector name): the view model's screen.
 */
class OnboardingNameFragment : OnboardingNameFragmentBase<OnboardingNameViewModel>(OnboardingNameViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { view ->
            super.onCreateView(inflater, container, savedInstanceState)
            view.setContent { PassengerTheme(false) { OnboardingNameScreen(viewModel) } }
            // The step shows idle, its fields open to typing.
            viewModel.onStart()
        }

    /** Each showing of the step is tracked as viewed. */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
