/*
 * Loads user settings, optionally bypassing any cache, and saves updated settings; both return a
 * result.
 */
package app.usersettings

import app.result.Result
import app.tipping.DomainUserSettings

interface UserSettingsRepository {

    suspend fun getUserSettings(forceRefresh: Boolean): Result<DomainUserSettings>
    suspend fun updateUserSettings(userSettings: DomainUserSettings): Result<Unit>
}
