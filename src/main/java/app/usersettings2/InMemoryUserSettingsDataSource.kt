/*
 * Keeps the latest user settings in a field for the life of this object. Updating overwrites it.
 * Reading returns it as a success, or as an error result when nothing is stored. Clearing empties
 * it again.
 */
package app.usersettings2

import app.result.Outcome
import app.result.Outcome.Empty
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import com.belronex.core.data.model.usersettings.UserSettings
import error.AppError

class InMemoryUserSettingsDataSource : UserSettingsDataSource {

    private var settings: UserSettings? = null

    override suspend fun updateUserSettings(settings: UserSettings) : Outcome {
        this.settings = settings
        return Empty
    }

    override suspend fun getUserSettings(): Result<UserSettings> =
        settings?.let { SuccessResult(it) } ?: ErrorResult(AppError("User settings not found"))


    override fun clearUserSettings(): Outcome {
        settings = null
        return Empty
    }
}
