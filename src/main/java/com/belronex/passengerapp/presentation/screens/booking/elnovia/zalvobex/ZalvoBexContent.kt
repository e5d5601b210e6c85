/*
 * Shows the ZalvoBex screen, driven by the hosting fragment's view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex

import androidx.compose.runtime.Composable
import zalvobex.ZalvoBexScreen

@Composable
fun ZalvoBexContent(
    fragment: ZalvoBexFragment
) {
    ZalvoBexScreen(fragment.viewModel)
}
