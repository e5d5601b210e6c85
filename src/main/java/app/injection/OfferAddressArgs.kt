/*
 * Supplies an optional focused address field to the booking graph's offer-address action. The
 * field defaults to null and is stored as Parcelable or Serializable, depending on
 * AddressFieldType.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

class OfferAddressArgs(val focusedField: AddressFieldType? = null) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // If AddressFieldType implements neither interface, no key is written and no exception is
        // thrown.
        if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
            // The nullable cast lets a null field pass through, leaving the key in the bundle with
            // a null value.
            result.putParcelable("focusedField", this.focusedField as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
            result.putSerializable("focusedField", this.focusedField as Serializable?)
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_booking_actionOfferAddress
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferAddressArgs) return false
        if (focusedField != other.focusedField) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, matching equals, which treats two nulls as equal.
        return focusedField?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NavGraphBookingActionOfferAddress(focusedField=$focusedField)"
    }
}
