/*
 * Holds the two required navigation arguments of the manage-favourites confirm screen and rebuilds
 * them from a Bundle, using the same checks as the add-favourite flow's confirm arguments.
 * fromBundle validates favouriteType first and then favouriteAddress. For each one it throws on a
 * missing key, on a type that can be neither Parcelable nor Serializable, or on a null value.
 * There are no defaults, so the first failing check decides the exception.
 */
package app.favourites.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

/** A Safe Args implementation class used to access navigation arguments. */
data class ManageFavouritesConfirmFavouriteFragmentArgs(
  val favouriteType: DomainFavouriteType,
  val favouriteAddress: DomainAddress
) : NavArgs {

    /**
     * Sized at 128 chars for two fields, and the output reads
     * ManageFavouritesFlowConfirmFavouriteFragmentArgs(favouriteType=…, favouriteAddress=…), using
     * each value's own toString.
     */
    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("ManageFavouritesFlowConfirmFavouriteFragmentArgs").append("(")
          .append("favouriteType").append("=").append(this.favouriteType).append(", ")
          .append("favouriteAddress").append("=").append(this.favouriteAddress).append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): ManageFavouritesConfirmFavouriteFragmentArgs {
            if (!StringBuilderUtils.hasBundleKey(bundle, "bundle",
                    ManageFavouritesConfirmFavouriteFragmentArgs::class.java, "favouriteType")) {
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
            }

            // Throws UnsupportedOperationException for a type that is neither Parcelable nor
            // Serializable; a Java enum passes because every enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {

                    val typeName = DomainFavouriteType::class.java.name
                    throw UnsupportedOperationException(typeName.plus(" must implement Parcelable or Serializable or must be an Enum."))
            }

            // A value of another class under this key fails the cast with ClassCastException, not
            // with the IllegalArgumentException below that only covers null.
            @Suppress("UNCHECKED_CAST") val favouriteType = bundle.get("favouriteType") as
                    DomainFavouriteType?
                    ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")

            // This key is tested with Bundle.containsKey rather than
            // StringBuilderUtils.hasBundleKey, so a key that is present but mapped to null passes
            // here and fails at the null check that follows.
            if (!bundle.containsKey("favouriteAddress")) {
                throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {

                    val typeName = DomainAddress::class.java.name
                    throw UnsupportedOperationException(typeName.plus(" must implement Parcelable or Serializable or must be an Enum."))
            }

            @Suppress("UNCHECKED_CAST") val favouriteAddress = bundle.get("favouriteAddress") as
                    DomainAddress?
                    ?: throw IllegalArgumentException("Argument \"favouriteAddress\" is marked as non-null but was passed a null value.")

            return ManageFavouritesConfirmFavouriteFragmentArgs(favouriteType, favouriteAddress)
        }
    }
}
