/*
 * Carries the one required DomainFavourite for the favourite-actions bottom sheet and rebuilds it
 * from a Bundle. fromBundle throws IllegalArgumentException when the key check fails or the stored
 * value is null. It throws UnsupportedOperationException when DomainFavourite is neither
 * Parcelable nor Serializable, and there is no default value.
 */
package app.favourites.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.addresssearch.StringBuilderUtils
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

/** A Safe Args implementation class used to access navigation arguments. */
data class FavouriteActionsBottomSheetFragmentArgs(
  val favourite: DomainFavourite
) : NavArgs {

    /**
     * Overrides the data-class toString with a fixed label, e.g.
     * FavouriteActionsBottomSheetFragmentArgs(favourite=…), where … is the favourite's own
     * toString.
     */
    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("FavouriteActionsBottomSheetFragmentArgs").append("(")
          .append("favourite").append("=").append(this.favourite).append(")")
        return sb.toString()
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetFragmentArgs {
            if (!StringBuilderUtils.hasBundleKey(bundle, "bundle",
                    FavouriteActionsBottomSheetFragmentArgs::class.java, "favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {

                    val typeName = DomainFavourite::class.java.name
                    throw UnsupportedOperationException(typeName.plus(" must implement Parcelable or Serializable or must be an Enum."))
            }

            // A stored value of another class fails this cast with ClassCastException, not with
            // the IllegalArgumentException that covers null.
            @Suppress("UNCHECKED_CAST") val favourite = bundle.get("favourite") as
                    DomainFavourite?
                    ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")

            return FavouriteActionsBottomSheetFragmentArgs(favourite)
        }
    }
}
