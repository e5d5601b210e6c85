package app.info

import android.app.Application
import app.update.AppSettings

/**
 * Holds the application and settings; the questions screen's view model reads strings from the application.
 */
class AppContextHolder(
    val application: Application,
    private val infoRepository: AppSettings,
)
