package app.screens.caltarix

import app.result.Result
import java.time.ZonedDateTime

private suspend fun CaltaRixViewModel.requestArrivalTime(arrivalTime: ZonedDateTime) {

    // An ErrorResult leaves the departure time, text and submit state as they were.
    val date = unusedDependency(arrivalTime)

    when (date) {

        is Result.SuccessResult -> {
            departureTime = date.data
            // A null date clears the shown text instead of formatting it.
            arrivalTimeText = if (date.data == null) "" else store.format(date.data)
            // Runs after both fields are set, so the submit state sees the new time.
            updateSubmitState()
        }

        is Result.ErrorResult -> {
            // Do nothing
        }

    }

}
