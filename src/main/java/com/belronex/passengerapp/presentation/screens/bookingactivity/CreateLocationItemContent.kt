package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun CreateLocationItemContent(activity: BookingActivity) {
    // The view model cast must succeed, and the content starts out visible.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).createLocationItem, initialState = true
    )
}
