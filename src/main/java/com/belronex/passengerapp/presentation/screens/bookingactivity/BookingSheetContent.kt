package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.map.BookingActivityViewState
import app.map.marker.drawMarkerContent

@Composable
fun BookingSheetContent(state: MutableState<BookingActivityViewState>) {
    // The marker is read from the current state on every recomposition; its content animates its
    // loading (drawMarkerContent).
    drawMarkerContent(state.value.pickupMarker)
}
