/*
 * Turns an incoming deep-link Uri into navigation parameters, choosing the target by host and
 * returning null for a null Uri and for unknown or unsupported links.
 */
package app.booking.factory

import android.net.Uri
import app.core.getNonNullQueryParams
import navigation.NavigationParams

internal object DeepLinkParser {

    fun parseDeepLink(uri: Uri?): NavigationParams? = uri
        ?.let { link ->
            when (link.host) {
                "elnovia" -> NavigationParams.ElnoVia(
                    bookingId = link.getNonNullQueryParams()["bookingId"],
                )

                "booking" -> if (link.path == "/rating") {
                    // Under the booking host only the /rating path yields a result; for example,
                    // booking/rating gives Rating and booking/other gives null.
                    NavigationParams.Rating(
                        bookingId = link.getNonNullQueryParams()["bookingId"],
                    )
                } else {
                    null
                }

                "welcome" -> null

                else -> null
            }
        }
}
