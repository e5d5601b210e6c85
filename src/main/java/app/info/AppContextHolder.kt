package app.info

import android.app.Application
import app.update.AppSettings

/**
 * Holds the application and settings; no members use them in this file.
 */
class AppContextHolder(
    private val application: Application,
    private val infoRepository: AppSettings,
)
