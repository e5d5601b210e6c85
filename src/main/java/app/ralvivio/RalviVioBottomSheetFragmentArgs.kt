/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle that must hold a non-null
 * "pricing" entry. fromBundle sets the class loader, confirms the key is present, checks the
 * pricing type can be stored in a Bundle, then rejects null.
 */
package app.ralvivio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing
import java.io.Serializable

data class RalviVioBottomSheetFragmentArgs(
  val pricing: DomainBookingPricing
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RalviVioBottomSheetFragmentArgs {
      // The class loader is set before reading so a Parcelable value can be unmarshalled with this
      // app's classes.
      bundle.setClassLoader(RalviVioBottomSheetFragmentArgs::class.java.classLoader)
      val __pricing : DomainBookingPricing?
      if (bundle.containsKey("pricing")) {
        // The check is on the declared pricing class, not the stored value.
        if (Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
          __pricing = bundle.get("pricing") as DomainBookingPricing?
        } else {
          throw UnsupportedOperationException(DomainBookingPricing::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null fails here, and a missing key fails at the else branch, each
        // with its own message.
        if (__pricing == null) {
          throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
      }
      return RalviVioBottomSheetFragmentArgs(__pricing)
    }
  }
}
