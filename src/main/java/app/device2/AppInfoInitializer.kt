/*
 * Contract for something initialized from a Context that exposes an AppInfo.
 */
package app.device2

import android.content.Context

interface AppInfoInitializer {

    fun initialize(context: Context)

    val info: AppInfo
}
