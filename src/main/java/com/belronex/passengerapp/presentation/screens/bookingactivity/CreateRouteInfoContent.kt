/*
 * Shows createRouteInfo from the activity's BookingViewModel through AnimatedLiveDataVisibility,
 * highlighted and raised with a 10 dp elevation and a surfaceColor shadow. A view model of another
 * type makes the cast throw.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.coupon.model.ChipModel
import app.ui.components2.AnimatedLiveDataVisibility
import theme.surfaceColor

@Composable
fun CreateRouteInfoContent(activity: BookingActivity) {
    AnimatedLiveDataVisibility(
        liveData = (activity.viewModel as BookingViewModel).createRouteInfo as LiveData<ChipModel>,
        highlighted = true,
        elevation = 10.dp,
        shadowColor = surfaceColor()
    )
}
