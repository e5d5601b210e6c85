/*
 * Keeps all custom fields in one app-wide file by ignoring the id.
 */
package storage.prefs

import android.app.Application

class ApplicationPreferences(
    application: Application,
    applicationId: String
) : BasePreferences(application, applicationId) {

    override fun getPreferencesName(id: String?): String {
        return preferencesName
    }
}
