/*
 * Returns the data Uri of the current activity's intent. It returns an error result when there is
 * no current activity, no intent, or no data.
 */
package intent

import activitytracking.ActivityContextHolder
import android.net.Uri
import app.result.Result
import error.AppError

class IntentDataReader(private val intentProvider: ActivityContextHolder) {

    fun getIntentData(): Result<Uri> = intentProvider.getCurrentActivity()?.intent?.data?.let {
        Result.SuccessResult(it)
    } ?: Result.ErrorResult(AppError("Failed to get intent data."))
}
