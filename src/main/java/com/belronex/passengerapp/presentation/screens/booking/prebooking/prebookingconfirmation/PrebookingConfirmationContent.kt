/*
 * Shows the prebooking confirmation screen and sends its dismiss action to the fragment's
 * onBookingDismissed.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.booking.PrebookingConfirmationScreen

@Composable
fun PrebookingConfirmationContent(fragment: PrebookingConfirmationFragment) {
    // Keyed on the fragment, so one callback instance survives recompositions.
    val onDismiss = remember(fragment) { { fragment.onBookingDismissed() } }
    PrebookingConfirmationScreen(fragment.viewModel, onDismiss)
}
