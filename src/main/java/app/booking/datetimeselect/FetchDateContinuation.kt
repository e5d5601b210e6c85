package app.booking.datetimeselect

import app.result.Result
import java.time.ZonedDateTime

/**
 * Loads the saved pickup time, posts whether loading succeeded and stores the loaded time
 * as the selected time, falling back to now plus 15 minutes.
 */
internal suspend fun fetchDate(viewModel: DateTimeViewModelBase) {
    val result: Result<ZonedDateTime> = viewModel.settings.getPickupTime()
    // Posts true on success; posting allows calling off the main thread.
    viewModel.errorVisible.postValue(
        result is Result.SuccessResult,
    )
    var timeVal: ZonedDateTime?
    if (result is Result.SuccessResult) {
        timeVal = result.data as ZonedDateTime
    } else {
        // On failure the default is 15 minutes from now, e.g. 10:00 gives 10:15 in the system
        // zone.
        timeVal = ZonedDateTime.now().plusMinutes(15L)
    }
    viewModel.selectedTime = timeVal
}
