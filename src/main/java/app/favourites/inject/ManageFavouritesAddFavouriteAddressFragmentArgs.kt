/*
 * Holds the favourite type for the add-address screen of the manage-favourites flow and rebuilds
 * it from a Bundle, with the same rules as the add-favourite flow's arguments. fromBundle falls
 * back to CUSTOM when the key check fails. It throws when the key is present but holds null, or
 * when the type could be neither Parcelable nor Serializable.
 */
package app.favourites.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

/** A Safe Args implementation class used to access navigation arguments. */
data class ManageFavouritesAddFavouriteAddressFragmentArgs(
  val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    /**
     * The label names the manage-favourites flow, e.g.
     * ManageFavouritesFlowAddFavouriteAddressFragmentArgs(favouriteType=…). 64 is only the
     * starting capacity, and the builder grows past it.
     */
    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("ManageFavouritesFlowAddFavouriteAddressFragmentArgs").append("(")
          .append("favouriteType").append("=").append(this.favouriteType).append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): ManageFavouritesAddFavouriteAddressFragmentArgs {
            val favouriteType : DomainFavouriteType
            if (StringBuilderUtils.hasBundleKey(bundle, "bundle",
                    ManageFavouritesAddFavouriteAddressFragmentArgs::class.java, "favouriteType")) {
                if (!Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    val typeName = DomainFavouriteType::class.java.name
                    throw UnsupportedOperationException(typeName.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
                // A non-null value of another class fails this cast with ClassCastException
                // instead of reaching the null check.
                @Suppress("UNCHECKED_CAST") favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                    ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            } else {
                favouriteType = DomainFavouriteType.CUSTOM
            }
            return ManageFavouritesAddFavouriteAddressFragmentArgs(favouriteType)
        }
    }
}
