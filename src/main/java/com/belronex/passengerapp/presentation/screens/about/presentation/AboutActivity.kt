/*
 * Renders the about screen with Compose inside PassengerTheme, passing it the view model's UI
 * state and forwarding the privacy-policy and terms clicks to the view model; the activity's
 * finish is passed as the last callback.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import app.about.AboutBaseActivity
import app.about.AboutScreen
import app.about.AboutViewModel
import app.theme.PassengerTheme

class AboutActivity : AboutBaseActivity<AboutViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PassengerTheme {
                // collectAsState().value is read during composition, so each new uiState value
                // recomposes AboutScreen.
                AboutScreen(
                    viewModel.uiState.collectAsState().value,
                    { viewModel.onPrivacyPolicyClick() },
                    { viewModel.onTermsAndConditionsClick() },
                    ::finish
                )
            }
        }
    }
}
