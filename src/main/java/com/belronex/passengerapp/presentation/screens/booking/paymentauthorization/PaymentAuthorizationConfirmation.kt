package com.belronex.passengerapp.presentation.screens.booking.paymentauthorization

import androidx.compose.runtime.Composable
import app.paymentauth.LoadingScreen

/**
 * The confirmation screen's content: the payment authorization loading overlay while the booking
 * is confirmed.
 */
@Composable
fun PaymentAuthorizationConfirmation() {
    LoadingScreen(true)
}
