/*
 * Holds the single navigation argument of the add-favourite-address screen and rebuilds it from a
 * Bundle. fromBundle reads favouriteType only when the StringBuilderUtils.hasBundleKey check
 * passes and otherwise falls back to CUSTOM. An absent key therefore never fails, but a present
 * key holding null throws IllegalArgumentException.
 */
package app.favourites.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

/** A Safe Args implementation class used to access navigation arguments. */
data class AddFavouriteAddressFragmentArgs(
  val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    /**
     * Replaces the data-class toString, and the label names the add-favourite flow rather than
     * this class, e.g. AddFavouriteFlowAddFavouriteAddressFragmentArgs(favouriteType=…) with the
     * value's own toString inside; 64 is only the starting capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("AddFavouriteFlowAddFavouriteAddressFragmentArgs").append("(")
          .append("favouriteType").append("=").append(this.favouriteType).append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): AddFavouriteAddressFragmentArgs {
            val favouriteType : DomainFavouriteType
            if (StringBuilderUtils.hasBundleKey(bundle, "bundle",
                    AddFavouriteAddressFragmentArgs::class.java, "favouriteType")) {
                // Refuses a type that could not have been put in a Bundle, throwing
                // UnsupportedOperationException; a Java enum passes because every enum is
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    val typeName = DomainFavouriteType::class.java.name
                    throw UnsupportedOperationException(typeName.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
                @Suppress("UNCHECKED_CAST") favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                    ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            } else {
                favouriteType = DomainFavouriteType.CUSTOM
            }
            return AddFavouriteAddressFragmentArgs(favouriteType)
        }
    }
}
