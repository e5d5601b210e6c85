/*
 * Wraps a favourite type and an address as the arguments of the confirm-favourite navigation
 * action, so one object gives navigation both the action id and a filled Bundle. getArguments
 * chooses Parcelable or Serializable storage for each value on every call. equals, hashCode and
 * toString treat the pair as one value.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

class AddFavouriteConfirmArgs(
  val favouriteType: DomainFavouriteType,
  val favouriteAddress: DomainAddress
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The test is on the declared class, so the same branch is taken on every
        // call.
        if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
            result.putParcelable("favouriteType", this.favouriteType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
            result.putSerializable("favouriteType", this.favouriteType as Serializable)
        } else {
            // The failure shows up when arguments are built, not at construction. An enum never
            // lands here because every Kotlin enum is Serializable.
            throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
            result.putParcelable("favouriteAddress", this.favouriteAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
            result.putSerializable("favouriteAddress", this.favouriteAddress as Serializable)
        } else {
            throw UnsupportedOperationException(DomainAddress::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_add_favourite_actionConfirmFavourite
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFavouriteConfirmArgs) return false
        if (favouriteType != other.favouriteType) return false
        if (favouriteAddress != other.favouriteAddress) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes both hashes as 31 * type + address, so hashes 1 and 2 give 33.
        var result = favouriteType.hashCode()
        result = 31 * result + favouriteAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavGraphAddFavouriteActionConfirmFavourite(favouriteType=$favouriteType, favouriteAddress=$favouriteAddress)"
    }
}
