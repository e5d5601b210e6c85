/*
 * Rebuilds the fragment's single navigation argument, favouriteType, from a Bundle, and falls back
 * to CUSTOM when the key is absent. fromBundle checks that the key is present, then that the type
 * can be stored as Parcelable or Serializable, and only then reads the value, rejecting an
 * explicit null.
 */
package app.favourites.edit2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AlreVelAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreVelAddressFragmentArgs {
            // Sets the class loader so the stored value can be read back as a DomainFavouriteType.
            bundle.setClassLoader(AlreVelAddressFragmentArgs::class.java.classLoader)
            val __favouriteType: DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // The value is read only if the type can live in a Bundle as Parcelable or
                // Serializable; otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)
                ) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                    if (__favouriteType == null) {
                        throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives the same value as the constructor default.
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            return AlreVelAddressFragmentArgs(__favouriteType)
        }
    }
}
