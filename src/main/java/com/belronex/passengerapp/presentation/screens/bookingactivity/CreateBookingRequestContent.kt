package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun CreateBookingRequestContent(activity: BookingActivity) {
    // Throws ClassCastException unless the activity's view model is a BookingViewModel.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).createBookingRequest, initialState = true
    )
}
