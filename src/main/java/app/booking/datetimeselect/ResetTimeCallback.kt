package app.booking.datetimeselect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resets the time on [viewModel] by saving a null time on the IO dispatcher.
 */
class ResetTimeCallback(
    private val viewModel: DateTimeViewModelBase,
) : Function0<Unit> {
    override fun invoke() {
        // The save runs off the main thread; invoke returns before the time is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateTime(null)
        }
    }
}
