/*
 * Checks that animateMarkerTo moves a map marker to its target over the given duration and turns
 * it toward its heading. Each test runs the main looper past that duration before asserting.
 */
package app.map2

import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarkerAnimatorTest {
    @Test
    fun aDriverMarkerTurnsToItsHeadingAndGlidesToItsNewPosition() {
        val map = GoogleMap()
        val marker = map.addMarker(MarkerOptions().position(LatLng(51.5, -0.12)))!!
        marker.animateMarkerTo(LatLng(51.5, -0.10), 3000)
        // 3500 ms runs 500 ms past the 3000 ms duration, so every queued frame has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        // Due east.
        assertEquals(90f, marker.rotation, 0.1f)
        // A tolerance of 1e-9 requires the marker to end exactly on the target.
        assertEquals(-0.10, marker.position.longitude, 1e-9)
        assertEquals(51.5, marker.position.latitude, 1e-9)
    }

    @Test
    fun aDriverMarkerMovedAFewMetresReachesItsNewPosition() {
        val map = GoogleMap()
        val marker = map.addMarker(MarkerOptions().position(LatLng(51.5, -0.12)))!!
        // 0.00005° of longitude at latitude 51.5 is about 0.00005 × 111,320 m × cos 51.5° ≈ 3.5 m.
        marker.animateMarkerTo(LatLng(51.5, -0.11995), 3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(-0.11995, marker.position.longitude, 1e-9)
        assertEquals(51.5, marker.position.latitude, 1e-9)
    }
}
