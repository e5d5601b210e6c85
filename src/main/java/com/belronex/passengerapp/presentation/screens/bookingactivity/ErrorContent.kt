package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun ErrorContent(activity: BookingActivity) {
    // Starts out visible; fails with ClassCastException if the view model is not a
    // BookingViewModel.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).errorLiveData, initialState = true
    )
}
