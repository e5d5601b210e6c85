package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun BuildBookingUiContent(activity: BookingActivity) {
    // Casts the activity's view model and starts out visible until the LiveData changes that.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).buildBookingUi, initialState = true
    )
}
