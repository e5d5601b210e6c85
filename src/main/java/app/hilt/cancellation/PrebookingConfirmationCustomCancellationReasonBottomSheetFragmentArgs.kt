/*
 * Navigation arguments for the prebooking custom cancellation reason sheet, carrying an optional
 * booking id rebuilt from a Bundle.
 */
package app.hilt.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils

data class PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
  val bookingId: String? = null
  ) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
      // A key that hasBundleKey rejects, or a null string under it, leaves bookingId null,
      // matching the constructor default.
      val __bookingId: String? = if (StringBuilderUtils.hasBundleKey(bundle, "bundle", PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java, "bookingId")) {
        bundle.getString("bookingId")
      } else {
        null
      }
      return PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
    }
  }
}
