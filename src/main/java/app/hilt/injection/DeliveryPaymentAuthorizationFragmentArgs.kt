/*
 * Carries the optional payment method id and client secret for the delivery payment authorization
 * screen, rebuilt from a Bundle by fromBundle.
 */
package app.hilt.injection

import android.os.Bundle
import app.addresssearch.StringBuilderUtils.hasBundleKey
import androidx.navigation.NavArgs

data class DeliveryPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryPaymentAuthorizationFragmentArgs {
            // Checked through hasBundleKey, while the secret uses containsKey. Either way an
            // absent key yields null, and getString also yields null for a present key whose value
            // is not a String.
            val authorizationPaymentMethodId = if (hasBundleKey(bundle, "bundle", DeliveryPaymentAuthorizationFragmentArgs::class.java, "authorizationPaymentMethodId")) {
                bundle.getString("authorizationPaymentMethodId")
            } else null

            val authorizationClientSecret = if (bundle.containsKey("authorizationClientSecret")) {
                bundle.getString("authorizationClientSecret")
            } else null

            return DeliveryPaymentAuthorizationFragmentArgs(
                authorizationPaymentMethodId = authorizationPaymentMethodId,
                authorizationClientSecret = authorizationClientSecret,
            )
        }
    }
}
