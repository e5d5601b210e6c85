/*
 * Carries the prebooking details screen's booking id, rebuilt from a navigation Bundle.
 */
package app.history

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the prebooking details screen.
 */
data class HistoryPrebookingDetailsFragmentArgs(val bookingId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryPrebookingDetailsFragmentArgs {
            bundle.classLoader = HistoryPrebookingDetailsFragmentArgs::class.java.classLoader
            // The key must be present, but its value may be null.
            if (!bundle.containsKey("bookingId")) {
                throw IllegalArgumentException(
                    "Required argument \"bookingId\" is missing and does not have an android:defaultValue"
                )
            }
            // The key is read through the property's name, so renaming bookingId changes which key
            // is read but not the literal key that was checked above.
            return HistoryPrebookingDetailsFragmentArgs(bundle.getString(HistoryPrebookingDetailsFragmentArgs::bookingId.name))
        }
    }
}
