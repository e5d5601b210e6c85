package app.screens.caltarix

import app.result.Result
import java.time.ZonedDateTime

internal suspend fun BaseRequestViewModel.requestArrivalTime(arrivalTime: ZonedDateTime) {

    // An ErrorResult leaves the departure time, text and submit state as they were. The time
    // picker is the reference handed in first (the coordinator's goToTimePicker).
    @Suppress("UNCHECKED_CAST")
    val date = (dismissCallback as suspend (ZonedDateTime) -> Result<ZonedDateTime?>)(arrivalTime)

    when (date) {

        is Result.SuccessResult -> {
            departureTime = date.data
            // A null date clears the shown text instead of formatting it.
            setArrivalTime(if (date.data == null) "" else store.format(date.data))
            // Runs after both fields are set, so the submit state sees the new time.
            updateSubmitState()
        }

        is Result.ErrorResult -> {
            // Do nothing
        }

    }

}
