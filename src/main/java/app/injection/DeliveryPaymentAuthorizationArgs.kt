/*
 * Packages the same two optional strings for the booking graph's delivery payment-authorization
 * action, differing from the booking variant only in action id, printed label and class. Since
 * equals checks this exact class, instances of the two are never equal even with identical
 * strings.
 */
package app.injection

import android.os.Bundle
import com.belronex.passengerapp.R
import androidx.navigation.NavDirections

class DeliveryPaymentAuthorizationArgs(
  val authorizationPaymentMethodId: String? = null,
  val authorizationClientSecret: String? = null
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Writing both keys unconditionally means a reader finds each key even when its value is
        // null.
        result.putString("authorizationPaymentMethodId", this.authorizationPaymentMethodId)
        result.putString("authorizationClientSecret", this.authorizationClientSecret)
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_booking_actionDeliveryPaymentAuthorization
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryPaymentAuthorizationArgs) return false
        if (authorizationPaymentMethodId != other.authorizationPaymentMethodId) return false
        if (authorizationClientSecret != other.authorizationClientSecret) return false
        return true
    }

    override fun hashCode(): Int {
        // With an id hash of 5 and a null secret, the result is 31 * 5 + 0 = 155.
        var result = authorizationPaymentMethodId?.hashCode() ?: 0
        result = 31 * result + (authorizationClientSecret?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NavGraphBookingActionDeliveryPaymentAuthorization(authorizationPaymentMethodId=$authorizationPaymentMethodId, authorizationClientSecret=$authorizationClientSecret)"
    }
}
