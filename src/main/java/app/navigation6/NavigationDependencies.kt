/*
 * Wraps an AppSettings instance in a single read-only property.
 */
package app.navigation6

import app.update.AppSettings

class NavigationDependencies(
    val provider: AppSettings
)
