/*
 * Keeps the booking screen in step with the view model's field states while the activity is at
 * least STARTED. repeatOnLifecycle runs a fresh BookingEventCollector each time the activity
 * starts and cancels it when it stops. Each non-null FieldState goes to applyScreenState, and
 * nulls are ignored.
 */
package app.booking.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fields.FieldState
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.flow.FlowCollector

class BookingLifecycleLauncher(
    private val activity: BookingActivity
) {

    suspend fun launch() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so launch does not return
        // earlier and needs its own coroutine.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BookingEventCollector(activity).collect()
        }
    }

    private class BookingEventCollector(
        private val activity: BookingActivity
    ) {

        suspend fun collect() {
            val viewModel = activity.viewModel as BookingViewModel
            viewModel.fieldStates.collect(BookingEventHandler(activity))
        }

        private class BookingEventHandler(
            private val activity: BookingActivity
        ) : FlowCollector<FieldState?> {

            override suspend fun emit(value: FieldState?) {
                if (value != null) {
                    activity.applyScreenState(value)
                }
            }
        }
    }

}
