package app.booking.datetimeselect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the currently selected time of [viewModel] on the IO dispatcher.
 */
class OnBookLaterConfirmedCallback(
    private val viewModel: DateTimeViewModelBase,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // selectedTime is read inside the coroutine, so a change made before it starts is the
            // value saved.
            viewModel.updateTime(viewModel.selectedTime)
        }
    }
}
