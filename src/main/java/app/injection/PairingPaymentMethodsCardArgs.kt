/*
 * Carries one card to the pairing payment-methods graph's credit-card-actions action under the key
 * "card". Storage follows the declared DomainCard type, Parcelable before Serializable, with an
 * UnsupportedOperationException when it is neither. The card alone decides equality, hash and
 * printed form.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

class PairingPaymentMethodsCardArgs(val card: DomainCard) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // isAssignableFrom asks whether DomainCard can be treated as Parcelable, that is, whether
        // it implements that interface.
        if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
            result.putParcelable("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
            result.putSerializable("card", this.card as Serializable)
        } else {
            throw UnsupportedOperationException(DomainCard::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_pairing_payment_methods_actionCreditCardActions
    }

    override fun equals(other: Any?): Boolean {
        // Identity is checked first as a shortcut before the type and field checks.
        if (this === other) return true
        if (other !is PairingPaymentMethodsCardArgs) return false
        if (card != other.card) return false
        return true
    }

    override fun hashCode(): Int {
        return card.hashCode()
    }

    override fun toString(): String {
        return "NavGraphPairingPaymentMethodsActionCreditCardActions(card=$card)"
    }
}
