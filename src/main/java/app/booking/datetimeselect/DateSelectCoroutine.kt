/*
 * Asks dateSetter for a new date from the current selection and the fetchMaxDate result, run on
 * the IO dispatcher; on success it stores the date and posts its formatted text.
 */
package app.booking.datetimeselect

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showDatePicker(viewModel: DateTimeViewModelBase) {
    val dateResult = viewModel.dateSetter(
        viewModel.selectedTime,
        withContext(Dispatchers.IO) { fetchMaxDate(viewModel) }
    )
    if (dateResult is Result.SuccessResult) {
        viewModel.selectedTime = dateResult.data
        viewModel.dateText.postValue(viewModel.selectedTime?.let { viewModel.dateFormatter.format(it) } ?: "")
    }
}
