/*
 * Rebuilds the custom cancellation-reason bottom sheet's navigation arguments from a Bundle, where
 * the only field is an optional booking id.
 */
package app.cancellationreasons

import android.os.Bundle
import androidx.navigation.NavArgs

data class WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
    val bookingId: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.classLoader =
                WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
            return WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
                if (bundle.containsKey("bookingId")) {
                    bundle.getString("bookingId")
                } else {
                    null
                }
            )
        }
    }
}
