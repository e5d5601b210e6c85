package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun FareContent(activity: BookingActivity) {
    // Casts the activity's view model, so it must be a BookingViewModel or this throws.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).fareLiveData, initialState = true
    )
}
