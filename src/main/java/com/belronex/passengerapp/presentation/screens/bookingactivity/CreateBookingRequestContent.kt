/*
 * Passes createBookingRequest of the activity's BookingViewModel to AnimatedLiveDataVisibility
 * with highlighting on. A view model of any other type makes the cast throw.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun CreateBookingRequestContent(activity: BookingActivity) {
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).createBookingRequest as LiveData<ChipModel>, highlighted = true
    )
}
