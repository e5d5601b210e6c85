/*
 * Builds the support page address by filling the support_url string resource with two fixed
 * literals and the current language code.
 */
package app.info

import android.app.Application
import app.R
import app.update.AppSettings
import java.util.Locale

class SupportUrlBuilder(
    private val application: Application,
    private val infoRepository: AppSettings?,
) {

    fun buildUrl(): String = application.getString(
        R.string.support_url,
        "exampletaxiservice",
        "com",
        Locale.getDefault().language,
    )
}
