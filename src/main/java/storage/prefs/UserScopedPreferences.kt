/*
 * Gives each user a separate preferences file named by the base name plus the user id. Without an
 * id, it looks up LOGGED_IN_USER_ID in the delegate store and logs the id it finds. If that lookup
 * fails, the name is null.
 */
package storage.prefs

import android.app.Application

import app.booking.AppLogger

import app.result.Result

import custom.fields.store.CustomFieldsStore

internal class UserScopedPreferences(
    private val delegate: CustomFieldsStore,
    applicationId: String,
    application: Application
) : BasePreferences(application, applicationId) {

    override fun getPreferencesName(id: String?): String? {
        if (id != null) {
            // Example: base "app.prefs" with id "42" gives "app.prefs.42".
            return "$preferencesName.$id"
        }

        // Without an explicit id, fall back to the logged-in user's preferences
        return when (val result = delegate.getString("LOGGED_IN_USER_ID", null)) {
            is Result.SuccessResult -> {
                // Logged on every id-less lookup that succeeds.
                AppLogger.logPassengerUserId(passengerId = result.data)
                "${preferencesName}.${result.data}"
            }
            else -> null
        }
    }
}
