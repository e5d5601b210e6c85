/*
 * Composable bridge that renders HistoryDetailsScreen with the view model of the given
 * HistoryDetailsFragment.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import androidx.compose.runtime.Composable
import app.booking.historydetails.HistoryDetailsScreen

@Composable
fun HistoryDetailsContent(
    fragment: HistoryDetailsFragment,
) {
    HistoryDetailsScreen(fragment.viewModel)
}
