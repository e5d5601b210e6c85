/*
 * Rebuilds the bottom-sheet arguments from a Bundle and throws rather than return a partial
 * object. A missing "favourite" key or a null value gives IllegalArgumentException. A
 * DomainFavourite class that is neither Parcelable nor Serializable gives
 * UnsupportedOperationException.
 */
package app.favourites.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteActionsBottomSheetFragmentArgs(val favourite: DomainFavourite) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetFragmentArgs {
            // Set before reading so the Bundle can unmarshal DomainFavourite with this class's
            // class loader.
            bundle.classLoader = FavouriteActionsBottomSheetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("favourite")) throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)
            ) {
                throw UnsupportedOperationException(
                    DomainFavourite::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The key can be present yet hold null, and that case is caught here.
            val favourite = bundle.get("favourite") as DomainFavourite?
                ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            return FavouriteActionsBottomSheetFragmentArgs(favourite)
        }
    }
}
