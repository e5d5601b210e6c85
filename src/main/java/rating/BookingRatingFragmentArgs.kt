/*
 * Builds the booking rating screen's navigation arguments from a Bundle, where bookingId is
 * required as a key but may hold null.
 */
package rating

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Container for navigation arguments to [BookingRatingFragment].
 */
internal data class BookingRatingFragmentArgs(
    val bookingId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRatingFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = BookingRatingFragmentArgs::class.java.classLoader
            // A missing key throws, while a key that maps to null yields a null bookingId.
            return BookingRatingFragmentArgs(if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            )
        }
    }
}
