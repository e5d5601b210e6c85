package app.init

import android.app.Application
import com.google.android.gms.maps.MapsInitializer

/**
 * Keeps the Application for map renderer setup; asks the Maps SDK for its latest renderer.
 */
class MapRendererInitializer(private val application: Application) {

    operator fun invoke() {
        // The callback logs which renderer the SDK settled on.
        MapsInitializer.initialize(application, MapsInitializer.Renderer.LATEST, MapsRendererCallback(this))
    }
}
