/*
 * Rebuilds the cancellation reason list's arguments from a navigation Bundle through fromBundle,
 * which reads the optional booking id.
 */
package app.presentation.injection

import android.os.Bundle
import androidx.navigation.NavArgs

/** The zalvo bex cancellation reason list's navigation arguments: the booking being cancelled. */
data class ZalvoBexCancellationReasonListFragmentArgs(
    val bookingId: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalvoBexCancellationReasonListFragmentArgs {
            // Sets the bundle's class loader before any read, so values it unparcels resolve
            // against this app's classes.
            bundle.classLoader = ZalvoBexCancellationReasonListFragmentArgs::class.java.classLoader
            // A bundle without a bookingId key gives null, the same as the constructor's default.
            return ZalvoBexCancellationReasonListFragmentArgs(
                if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
            )
        }
    }
}
