/*
 * Carries the same optional focused-field argument as the offer-address case, but is bound to the
 * booking graph's offer-address-on-error action. equals requires this exact class, so it never
 * matches an OfferAddressArgs holding the same field.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

class OfferAddressOnErrorArgs(val focusedField: AddressFieldType? = null) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
            result.putParcelable("focusedField", this.focusedField as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
            // A Serializable type, which includes every Kotlin enum, ends up here unless it is
            // also Parcelable.
            result.putSerializable("focusedField", this.focusedField as Serializable?)
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_booking_actionOfferAddressOnError
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferAddressOnErrorArgs) return false
        if (focusedField != other.focusedField) return false
        return true
    }

    override fun hashCode(): Int {
        // Absent a field, the hash is 0.
        return focusedField?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NavGraphBookingActionOfferAddressOnError(focusedField=$focusedField)"
    }
}
