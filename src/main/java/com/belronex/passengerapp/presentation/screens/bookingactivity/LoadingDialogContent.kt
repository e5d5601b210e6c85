package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun LoadingDialogContent(activity: BookingActivity) {
    // Starts out visible, so the dialog is shown before the LiveData sends its first value.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).loadingDialog, initialState = true
    )
}
