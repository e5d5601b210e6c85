package app.paymentauth

import androidx.compose.runtime.Composable

/**
 * The payment authorization confirmation's content (its restart lambda is
 * [PaymentAuthContentLambda]): the loading overlay while the booking is confirmed.
 */
@Composable
fun PaymentAuthContent() {
    LoadingScreen(true)
}
