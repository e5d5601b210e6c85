/*
 * Holds the optional booking id for the cancellation reason list sheet and rebuilds it from a
 * navigation Bundle.
 */
package app.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancellationReasonListSheetArgs(
    val bookingId: String? = null
) :
	NavArgs {
	override fun toString(): String {
		return "DriverDetailsCancellationReasonListBottomSheetFragmentArgs(bookingId=${bookingId})"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CancellationReasonListSheetArgs {
			// The class loader is set before reading so the Bundle can unmarshal its contents.
			bundle.setClassLoader(CancellationReasonListSheetArgs::class.java.classLoader)
			return CancellationReasonListSheetArgs(
				bundle.containsKey("bookingId").takeIf { it }?.let {
					bundle.getString("bookingId")
				}
			)
		}
	}
}
