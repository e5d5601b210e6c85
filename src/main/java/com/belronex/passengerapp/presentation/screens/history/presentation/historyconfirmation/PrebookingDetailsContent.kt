/*
 * Composable bridge that hands the fragment's view model to HistoryPrebookingDetailsScreen, along
 * with the current composer and 0 as the extra arguments that screen takes.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.history.HistoryPrebookingDetailsScreen

@Composable
fun PrebookingDetailsContent(
    fragment: HistoryPrebookingDetailsFragment,
) {
    HistoryPrebookingDetailsScreen(fragment.viewModel, currentComposer, 0)
}
