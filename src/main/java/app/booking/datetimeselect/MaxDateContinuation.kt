package app.booking.datetimeselect

import app.result.Result
import java.time.ZonedDateTime

/**
 * Fetches the maximum selectable date, or null when it can't be loaded.
 */
internal suspend fun fetchMaxDate(viewModel: DateTimeViewModelBase): ZonedDateTime? {
    val result: Result<ZonedDateTime?> = viewModel.analytics.getMaxDate()
    // Any non-success result, including an error, becomes null meaning no upper limit is known.
    return if (result is Result.SuccessResult) result.data else null
}
