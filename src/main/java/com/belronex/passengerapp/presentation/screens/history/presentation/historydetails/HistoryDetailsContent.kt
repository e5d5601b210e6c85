package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import androidx.compose.runtime.Composable
import historydetails.showHistoryDetails

@Composable
fun HistoryDetailsContent(
    fragment: HistoryDetailsFragment,
) {
    // Delegates rendering to the shared details screen using the fragment's view model.
    showHistoryDetails(fragment.viewModel)
}
