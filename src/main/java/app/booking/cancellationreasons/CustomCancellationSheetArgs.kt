/*
 * Holds the optional booking id for the custom cancellation reason sheet and rebuilds it from a
 * navigation Bundle.
 */
package app.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomCancellationSheetArgs(
    val bookingId: String? = null,
) :
	NavArgs {
	override fun toString(): String {
		return "DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(bookingId=${bookingId})"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CustomCancellationSheetArgs {
			// Setting the class loader first lets the Bundle unmarshal values built from this
			// app's classes.
			bundle.setClassLoader(CustomCancellationSheetArgs::class.java.classLoader)
			return CustomCancellationSheetArgs(
                bundle.containsKey("bookingId").takeIf { it }
                    ?.let {
                        bundle.getString("bookingId")
                    }
            )
		}
	}
}
