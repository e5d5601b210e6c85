/*
 * Carries an optional payment method id and client secret into the booking graph's
 * payment-authorization action. Both values default to null and are written as plain strings, so
 * no class checks or exceptions are involved. Equality and hashing cover the two strings.
 */
package app.injection

import android.os.Bundle
import com.belronex.passengerapp.R
import androidx.navigation.NavDirections

class BookingPaymentAuthorizationArgs(
  val authorizationPaymentMethodId: String? = null,
  val authorizationClientSecret: String? = null
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Bundle.putString accepts null, so both keys are always present, with a null value when
        // the default was kept.
        result.putString("authorizationPaymentMethodId", this.authorizationPaymentMethodId)
        result.putString("authorizationClientSecret", this.authorizationClientSecret)
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_booking_actionBookingPaymentAuthorization
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingPaymentAuthorizationArgs) return false
        if (authorizationPaymentMethodId != other.authorizationPaymentMethodId) return false
        if (authorizationClientSecret != other.authorizationClientSecret) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two null fields hash to 31 * 0 + 0 = 0.
        var result = authorizationPaymentMethodId?.hashCode() ?: 0
        result = 31 * result + (authorizationClientSecret?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NavGraphBookingActionBookingPaymentAuthorization(authorizationPaymentMethodId=$authorizationPaymentMethodId, authorizationClientSecret=$authorizationClientSecret)"
    }
}
