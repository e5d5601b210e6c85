package app.init

import android.app.Application

/**
 * Keeps the Application for map renderer setup; it has no members yet.
 */
class MapRendererInitializer(private val application: Application) {
}
