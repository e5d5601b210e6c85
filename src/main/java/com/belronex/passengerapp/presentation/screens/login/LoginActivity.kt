/*
 * Shows the login screen as Compose content driven by LoginViewModel. The flow starts once per
 * fresh creation and again on each new intent. Resume calls go to the view model, the light or
 * dark login style follows the dark-mode check, and results for one request code are passed on as
 * redirect login results.
 */
package com.belronex.passengerapp.presentation.screens.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.login.LoginBaseActivity
import app.login.LoginViewModel
import app.theme.PassengerTheme
import app.theme.ThemeColors
import com.belronex.passengerapp.R

class LoginActivity : LoginBaseActivity<LoginViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                PassengerTheme(false) {
                    LoginContent(this@LoginActivity)
                }
            }
        })
        // A null state means a fresh launch, so recreating the activity from saved state does not
        // start the view model a second time.
        if (savedInstanceState == null) {
            viewModel.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun computeTheme() {
        if (ThemeColors.isDarkMode(this)) {
            this.setTheme(R.style.LoginTheme_Dark)
        } else {
            this.setTheme(R.style.LoginTheme_Light)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent)
        viewModel.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 444 is forwarded; other results stop after the superclass handler.
        if (requestCode == 444) {
            viewModel.handleRedirectLoginResult(data)
        }
    }
}
