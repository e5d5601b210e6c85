/*
 * Navigation arguments that carry two optional strings, a payment method id and a client secret.
 * They use value equality and hashing, and the companion's fromBundle rebuilds them from a Bundle.
 * A key missing from the bundle becomes null rather than raising an error.
 */
package pairing.payment

import android.os.Bundle
import androidx.navigation.NavArgs

class PairingPaymentAuthorizationFragmentArgs(
  val authorizationPaymentMethodId: String? = null,
  val authorizationClientSecret: String? = null
) : NavArgs {

  /**
   * Two instances are equal only if they have the same runtime class and both fields match. A null
   * field counts as equal to another null field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PairingPaymentAuthorizationFragmentArgs

    if (authorizationPaymentMethodId != other.authorizationPaymentMethodId) return false
    if (authorizationClientSecret != other.authorizationClientSecret) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0. For example, when both fields are null the result is 31 * 0 + 0 = 0.
    var result = authorizationPaymentMethodId?.hashCode() ?: 0
    result = 31 * result + (authorizationClientSecret?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PairingPaymentAuthorizationFragmentArgs(authorizationPaymentMethodId=" +
        "$authorizationPaymentMethodId, authorizationClientSecret=$authorizationClientSecret)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels with this
      // class's loader.
      bundle.classLoader = PairingPaymentAuthorizationFragmentArgs::class.java.classLoader
      val __authorizationPaymentMethodId : String?
      if (bundle.containsKey("authorizationPaymentMethodId")) {
        // Bundle.getString also returns null if the key is present but maps to null or to a value
        // that is not a String.
        __authorizationPaymentMethodId = bundle.getString("authorizationPaymentMethodId")
      } else {
        __authorizationPaymentMethodId = null
      }
      val __authorizationClientSecret : String?
      if (bundle.containsKey("authorizationClientSecret")) {
        // This read follows the same rule as the payment method id: absent, null or non-String
        // values all give null.
        __authorizationClientSecret = bundle.getString("authorizationClientSecret")
      } else {
        __authorizationClientSecret = null
      }
      return PairingPaymentAuthorizationFragmentArgs(__authorizationPaymentMethodId,
          __authorizationClientSecret)
    }
  }
}
