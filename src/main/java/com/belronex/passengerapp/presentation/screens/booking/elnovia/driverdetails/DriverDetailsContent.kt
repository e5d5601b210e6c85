/*
 * Shows the payment-methods screen with the fragment's view model, and dismisses the booking when
 * the component updates.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import driverdetails.PaymentMethodsScreen

@Composable
fun DriverDetailsContent(
    fragment: DriverDetailsFragment
) {
    PaymentMethodsScreen(
        viewModel = fragment.viewModel,
        onComponentUpdated = remember(fragment) {
            { fragment.viewModel.onBookingDismissed() }
        }
    )
}
