/*
 * Holds an app settings object together with a location repository.
 */
package app.navigation6

import app.update.AppSettings
import location2.LocationRepository

class ElnoViaConfig2(
    val appSettings: AppSettings,
    val sessionStore: LocationRepository,
)
