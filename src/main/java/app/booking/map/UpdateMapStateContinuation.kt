/*
 * Publishes mapModel by emitting it into the view model's mutableMapState.
 */
package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import mapmodels.MapModel

internal suspend fun BookingViewModel.updateMapState(mapModel: MapModel) =
    mutableMapState.emit(mapModel)
