/*
 * Builds the navigation request for the booking graph's favourite-actions action, packing a single
 * favourite into the argument Bundle under "favourite". The storage branch is picked from the
 * declared class of the favourite. Equality, hashing and the printed label all depend on that one
 * value.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Navigation arguments for favourite actions from the booking graph. These carry the same payload
 * as AlreVelArgs but use a different action id.
 */
class BookingFavouriteActionsArgs(val favourite: DomainFavourite) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A class that is both Parcelable and Serializable takes this first branch.
        if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
            result.putParcelable("favourite", this.favourite as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
            result.putSerializable("favourite", this.favourite as Serializable)
        } else {
            throw UnsupportedOperationException(DomainFavourite::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_booking_actionFavouriteActions
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the check is on this exact class, an AlreVelArgs holding the same favourite is
        // never equal to this object.
        if (other !is BookingFavouriteActionsArgs) return false
        if (favourite != other.favourite) return false
        return true
    }

    override fun hashCode(): Int {
        return favourite.hashCode()
    }

    override fun toString(): String {
        return "NavGraphBookingActionFavouriteActions(favourite=$favourite)"
    }
}
