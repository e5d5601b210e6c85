package app.hilt.injection

import androidx.compose.runtime.Composable
import app.paymentauth.LoadingScreen
import app.theme.PassengerTheme

/**
 * Shared by the fragments so every authorization dialog shows the same themed loading content.
 */
object PaymentAuthorizationComposables {

    /**
     * Loading screen shown inside the payment authorization dialog.
     */
    val paymentAuthorizationPreview: @Composable () -> Unit = {
        LoadingScreen(false)
    }

    /**
     * Dialog content: the loading screen wrapped in the passenger theme.
     */
    val paymentAuthorizationContent: @Composable () -> Unit = {
        PassengerTheme(false, paymentAuthorizationPreview)
    }
}
