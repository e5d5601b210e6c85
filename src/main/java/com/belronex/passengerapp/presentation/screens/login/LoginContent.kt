/*
 * Renders the shared login screen with the given login activity's view model.
 */
package com.belronex.passengerapp.presentation.screens.login

import androidx.compose.runtime.Composable
import app.login.LoginScreen

@Composable
internal fun LoginContent(activity: LoginActivity) {
    LoginScreen(activity.viewModel)
}
