/*
 * Asks timeSetter for a new time based on the current selection and, on success, stores it and
 * posts the formatted time; any other result changes nothing.
 */
package app.booking.datetimeselect

import app.result.Result

internal suspend fun showTimePicker(viewModel: DateTimeViewModelBase) {
    val timeResult = viewModel.timeSetter(viewModel.selectedTime)
    if (timeResult is Result.SuccessResult) {
        viewModel.selectedTime = timeResult.data
        viewModel.timeText.postValue(viewModel.selectedTime?.let { viewModel.timeFormatter.format(it) } ?: "")
    }
}
