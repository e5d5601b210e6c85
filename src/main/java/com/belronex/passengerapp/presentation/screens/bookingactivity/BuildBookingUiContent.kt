/*
 * Shows buildBookingUi from the activity's view model through AnimatedLiveDataVisibility,
 * highlighted. The view model must be a BookingViewModel, or the cast throws.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun BuildBookingUiContent(activity: BookingActivity) {
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).buildBookingUi as LiveData<ChipModel>, highlighted = true
    )
}
