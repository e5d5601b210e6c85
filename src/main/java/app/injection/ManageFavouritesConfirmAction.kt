/*
 * Carries a favourite type and an address to a navigation destination in one Bundle. getArguments
 * writes both values, each under its own property name, and getActionId gives the fixed action id
 * that the navigation library pairs with that Bundle. As a data class, two instances with an equal
 * type and address compare equal.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

public data class ManageFavouritesConfirmAction(
    public val favouriteType: DomainFavouriteType,
    public val favouriteAddress: DomainAddress,
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // Each argument is checked on its own, and the type is written first. If the address
            // class then fails its check, the exception leaves the method, so the caller never
            // receives the half-filled Bundle. The receiver reads each value back under its key,
            // "favouriteType" or "favouriteAddress".
            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                result.putParcelable("favouriteType", this.favouriteType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                result.putSerializable("favouriteType", this.favouriteType as Serializable)
            } else {
                throw UnsupportedOperationException(DomainFavouriteType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                result.putParcelable("favouriteAddress", this.favouriteAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                result.putSerializable("favouriteAddress", this.favouriteAddress as Serializable)
            } else {
                throw UnsupportedOperationException(DomainAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun getActionId(): Int = 2131296884

    public override fun toString(): String =
        "NavGraphManageFavouritesActionConfirmFavourite(favouriteType=" + favouriteType + ", favouriteAddress=" + favouriteAddress + ")"
}
