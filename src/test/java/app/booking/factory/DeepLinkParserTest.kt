/*
 * Passes parsed URIs, and null, to DeepLinkParser.parseDeepLink and checks which of them produce
 * navigation parameters. Only the rating and elnovia links give a result.
 */
package app.booking.factory

import android.net.Uri
import navigation.NavigationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's links: a ride's tracking and a ride's rating carry the ride; other booking paths and hosts lead nowhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkParserTest {

    @Test
    fun onlyTrackingAndRatingLinksLeadToARide() {
        // The bookingId query parameter becomes the ride in the navigation parameters.
        assertEquals(NavigationParams.Rating("b-1"), DeepLinkParser.parseDeepLink(Uri.parse("passengerapp://booking/rating?bookingId=b-1")))
        // A rating link with no bookingId still leads to rating, with a null ride, rather than to
        // nothing.
        assertEquals(NavigationParams.Rating(null), DeepLinkParser.parseDeepLink(Uri.parse("passengerapp://booking/rating")))
        assertEquals(NavigationParams.ElnoVia("b-2"), DeepLinkParser.parseDeepLink(Uri.parse("passengerapp://elnovia?bookingId=b-2")))
        // A booking path other than rating, another host, and a null URI all give null.
        assertNull(DeepLinkParser.parseDeepLink(Uri.parse("passengerapp://booking/details?bookingId=b-1")))
        assertNull(DeepLinkParser.parseDeepLink(Uri.parse("passengerapp://welcome")))
        assertNull(DeepLinkParser.parseDeepLink(null))
    }
}
