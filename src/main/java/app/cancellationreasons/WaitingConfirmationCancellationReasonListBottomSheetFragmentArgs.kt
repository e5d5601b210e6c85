/*
 * Rebuilds a bottom sheet's navigation arguments from a Bundle, reading an optional booking id
 * string that becomes null when the key is missing.
 */
package app.cancellationreasons

import android.os.Bundle
import androidx.navigation.NavArgs

data class WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(
    val bookingId: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal values using
            // classes this type can see.
            bundle.classLoader =
                WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader
            return WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(
                if (bundle.containsKey("bookingId")) {
                    bundle.getString("bookingId")
                } else {
                    null
                }
            )
        }
    }
}
