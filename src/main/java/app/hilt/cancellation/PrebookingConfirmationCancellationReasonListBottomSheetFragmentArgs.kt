/*
 * Navigation arguments for the prebooking cancellation reason list, holding an optional booking id
 * restored from a Bundle.
 */
package app.hilt.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils

/**
 * Args used to show reasons for cancel a booking before confirmation.
 */
data class PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(
  val bookingId: String? = null
  ) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs {
      // The id is read only when StringBuilderUtils.hasBundleKey accepts the "bookingId" key;
      // otherwise, or when the stored string is null, bookingId stays null.
      val __bookingId: String? = if (StringBuilderUtils.hasBundleKey(bundle, "bundle", PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java, "bookingId")) {
        bundle.getString("bookingId")
      } else {
        null
      }
      return PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(__bookingId)
    }
  }
}
