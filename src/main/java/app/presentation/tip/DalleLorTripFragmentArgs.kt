/*
 * Holds an optional booking ID from navigation arguments; fromBundle leaves it null unless
 * hasBundleKey returns true for the "bookingId" key, and otherwise reads it with getString.
 */
package app.presentation.tip

import android.os.Bundle
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils.hasBundleKey

data class DalleLorTripFragmentArgs(
  val bookingId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DalleLorTripFragmentArgs {
      var bookingId: String? = null
      if (hasBundleKey(bundle, "bundle", DalleLorTripFragmentArgs::class.java, "bookingId")) {
        bookingId = bundle.getString("bookingId")
      }
      return DalleLorTripFragmentArgs(bookingId)
    }
  }
}
