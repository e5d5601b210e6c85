package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.map.BookingActivityViewState
import marker.drawAnimatedMarker

@Composable
fun BookingSheetContent(state: MutableState<BookingActivityViewState>) {
    // The marker is read from the current state on every recomposition.
    state.value.pickupMarker.drawAnimatedMarker()
}
