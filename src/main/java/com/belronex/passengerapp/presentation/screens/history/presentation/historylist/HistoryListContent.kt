/*
 * Hands the history list fragment's view model to the shared history screen.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import androidx.compose.runtime.Composable
import app.history.ui.HistoryScreen

@Composable
internal fun HistoryListContent(fragment: HistoryListFragment) {
    HistoryScreen(fragment.viewModel)
}
