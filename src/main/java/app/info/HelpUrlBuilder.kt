/*
 * Builds the help page address by filling the help_url string resource with two fixed literal
 * arguments and the device's current language code.
 */
package app.info

import android.app.Application
import app.R
import app.update.AppSettings
import java.util.Locale

class HelpUrlBuilder(
    private val application: Application,
    private val infoRepository: AppSettings?,
) {
    /**
     * The language is read on every call, so a locale change affects the next URL.
     */
    fun buildUrl(): String =
        application.getString(
            R.string.help_url,
            "exampletaxiservice",
            "com",
            Locale.getDefault().language,
        )
}
