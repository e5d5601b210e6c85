/*
 * Contract for storing, reading and clearing user settings, with results reported as Outcome or
 * Result values instead of being thrown.
 */
package app.usersettings2

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.usersettings.UserSettings

interface UserSettingsDataSource {

    suspend fun updateUserSettings(userSettings: UserSettings) : Outcome
    suspend fun getUserSettings(): Result<UserSettings>
    fun clearUserSettings() : Outcome
}
