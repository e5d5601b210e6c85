/*
 * Carries the single navigation argument bookingId and rebuilds it from a Bundle, throwing
 * IllegalArgumentException with distinct messages when the key is absent or maps to null.
 */
package app.booking.historydetails

import android.os.Bundle

import androidx.navigation.NavArgs

data class HistoryDetailsFragmentArgs(
    val bookingId: String,
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels values with this app's
            // classes.
            bundle.classLoader = HistoryDetailsFragmentArgs::class.java.classLoader
            val __bookingId: String = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
                    ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(__bookingId)
        }
    }
}
