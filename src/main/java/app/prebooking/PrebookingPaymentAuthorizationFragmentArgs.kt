/*
 * Navigation arguments holding a booking id, read from a Bundle. fromBundle sets the bundle's
 * class loader, then takes bookingId when the key is present, throwing IllegalArgumentException if
 * it maps to null. A missing key yields the same default as the constructor.
 */
package app.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingPaymentAuthorizationFragmentArgs(val bookingId: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrebookingPaymentAuthorizationFragmentArgs {
            bundle.classLoader = PrebookingPaymentAuthorizationFragmentArgs::class.java.classLoader
            val __bookingId : String
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId") ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
            } else {
                __bookingId = ""
            }
            return PrebookingPaymentAuthorizationFragmentArgs(__bookingId)
        }
    }
}
