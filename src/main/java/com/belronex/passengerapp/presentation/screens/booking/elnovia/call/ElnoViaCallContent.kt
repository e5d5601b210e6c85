/*
 * Passes the fragment's view model to the call screen, so both share one state.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.call

import androidx.compose.runtime.Composable
import app.home.ElnoViaCallScreen

@Composable
fun ElnoViaCallContent(
    fragment: ElnoViaCallBottomSheetFragment
) {
    ElnoViaCallScreen(fragment.viewModel)
}
