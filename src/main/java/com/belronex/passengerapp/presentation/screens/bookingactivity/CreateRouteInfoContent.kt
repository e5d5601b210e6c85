package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components2.AnimatedLiveDataVisibility
import theme.surfaceColor

@Composable
fun CreateRouteInfoContent(activity: BookingActivity) {
    // Unlike the other sheet contents, this one sets elevation and a surface background, so it
    // stands out as a card.
    AnimatedLiveDataVisibility(
        dataLiveData = (activity.viewModel as BookingViewModel).createRouteInfo,
        initialState = true,
        elevation = 10.dp,
        backgroundColor = surfaceColor()
    )
}
