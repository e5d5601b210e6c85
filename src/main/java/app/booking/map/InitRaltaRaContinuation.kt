package app.booking.map

import androidx.lifecycle.LifecycleOwner
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Forwards to initRaltaRa; the lifecycle owner may be omitted and defaults to null.
 */
internal suspend fun BookingViewModel.initRaltaRaContinuation(lifecycleOwner: LifecycleOwner? = null) =
    initRaltaRa(lifecycleOwner)
