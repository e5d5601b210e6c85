/*
 * Shows fareLiveData from the activity's BookingViewModel through AnimatedLiveDataVisibility,
 * highlighted. The activity's view model must be a BookingViewModel, or the cast throws.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun FareContent(activity: BookingActivity) {
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).fareLiveData as LiveData<ChipModel>, highlighted = true
    )
}
