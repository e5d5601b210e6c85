/*
 * Sends an optional payment method id and client secret to the pairing graph's
 * payment-authorization action. Both default to null and are written as strings without any type
 * checks. Equality, hashing and the printed label cover both strings.
 */
package app.injection

import android.os.Bundle
import com.belronex.passengerapp.R
import androidx.navigation.NavDirections

class PairingPaymentAuthorizationArgs(
  val authorizationPaymentMethodId: String? = null,
  val authorizationClientSecret: String? = null
) : NavDirections {

    override fun getArguments(): Bundle {
        // Each call builds a new Bundle, so changing the returned one does not affect later calls.
        val result = Bundle()
        result.putString("authorizationPaymentMethodId", this.authorizationPaymentMethodId)
        result.putString("authorizationClientSecret", this.authorizationClientSecret)
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_pairing_actionPairingPaymentAuthorization
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairingPaymentAuthorizationArgs) return false
        if (authorizationPaymentMethodId != other.authorizationPaymentMethodId) return false
        if (authorizationClientSecret != other.authorizationClientSecret) return false
        return true
    }

    override fun hashCode(): Int {
        // The null-to-0 rule keeps hashCode consistent with equals, which treats two nulls as
        // equal.
        var result = authorizationPaymentMethodId?.hashCode() ?: 0
        result = 31 * result + (authorizationClientSecret?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NavGraphPairingActionPairingPaymentAuthorization(authorizationPaymentMethodId=$authorizationPaymentMethodId, authorizationClientSecret=$authorizationClientSecret)"
    }
}
