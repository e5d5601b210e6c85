/*
 * Reads the activity's view model on each composition and hands its banner LiveData to
 * AnimatedLiveDataVisibility. The cast to BookingViewModel throws if the view model is of another
 * type.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility

@Composable
fun LoadingDialogContent(activity: BookingActivity) {
    // The loading banner postLoadingDialog posts (locationBanner), highlighted from the start.
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).locationBanner as LiveData<ChipModel>, highlighted = true
    )
}
