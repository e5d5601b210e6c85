/*
 * Renders createLocationItem from the activity's BookingViewModel via AnimatedLiveDataVisibility,
 * highlighted. The activity must hold a BookingViewModel, or the cast fails.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun CreateLocationItemContent(activity: BookingActivity) {
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).createLocationItem as LiveData<ChipModel>, highlighted = true
    )
}
