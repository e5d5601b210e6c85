/*
 * Holds the two optional navigation arguments of the booking payment authorization screen and
 * rebuilds them from a Bundle, leaving a field null when its key is absent.
 */
package app.hilt.injection

import android.os.Bundle
import app.addresssearch.StringBuilderUtils.hasBundleKey
import androidx.navigation.NavArgs

data class BookingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null,
) : NavArgs {

    companion object {
        /**
         * Reads the navigation arguments from [bundle]; missing keys become null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingPaymentAuthorizationFragmentArgs {
            // The method id's presence is checked through hasBundleKey with the bundle's name and
            // this class, whereas the secret below uses a plain containsKey check.
            val authorizationPaymentMethodId =
                if (hasBundleKey(
                        bundle,
                        "bundle",
                        BookingPaymentAuthorizationFragmentArgs::class.java,
                        "authorizationPaymentMethodId",
                    )
                ) {
                    // May still be null when the key exists but maps to null or to a value that is
                    // not a String.
                    bundle.getString("authorizationPaymentMethodId")
                } else {
                    null
                }
            val authorizationClientSecret =
                if (bundle.containsKey("authorizationClientSecret")) {
                    bundle.getString("authorizationClientSecret")
                } else {
                    null
                }
            return BookingPaymentAuthorizationFragmentArgs(
                authorizationPaymentMethodId = authorizationPaymentMethodId,
                authorizationClientSecret = authorizationClientSecret,
            )
        }
    }

}
