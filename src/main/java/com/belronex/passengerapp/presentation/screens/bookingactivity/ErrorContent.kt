/*
 * Passes errorLiveData of the activity's BookingViewModel to AnimatedLiveDataVisibility,
 * highlighted. The cast throws if the view model is of another type.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun ErrorContent(activity: BookingActivity) {
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).errorLiveData as LiveData<ChipModel>, highlighted = true
    )
}
