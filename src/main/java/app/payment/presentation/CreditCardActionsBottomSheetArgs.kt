/*
 * Holds the navigation argument for the credit card actions sheet, which is one required
 * DomainCard. fromBundle reads it under the key "card". It throws instead of returning an object
 * when the key is absent, the value is null, or DomainCard is neither Parcelable nor Serializable.
 */
package app.payment.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import java.io.Serializable

data class CreditCardActionsBottomSheetArgs(
  val card: DomainCard
) : NavArgs {

  public companion object {
    @JvmStatic
    @SuppressLint("BinaryOperationInTimber", "DefaultLocale")
    public fun fromBundle(bundle: Bundle): CreditCardActionsBottomSheetArgs {
      // The bundle needs a class loader that can see DomainCard before the stored card can be
      // unmarshalled.
      bundle.classLoader = CreditCardActionsBottomSheetArgs::class.java.classLoader
      val __card : DomainCard?
      if (bundle.containsKey("card")) {
        // A reflection check at runtime; only types a Bundle can store are read.
        if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
          __card = bundle.get("card") as DomainCard?
        } else {
                    throw UnsupportedOperationException(DomainCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
        }
      } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      return CreditCardActionsBottomSheetArgs(__card)
    }
  }
}
