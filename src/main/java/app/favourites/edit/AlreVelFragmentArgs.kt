/*
 * Reads the edit screen's required favourite argument out of a navigation Bundle and wraps it in a
 * NavArgs holder. fromBundle accepts only a present, non-null value whose type is Parcelable or
 * Serializable, and throws otherwise.
 */
package app.favourites.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class AlreVelFragmentArgs(
    val favourite: DomainFavourite
) : NavArgs {
    @Suppress("UNCHECKED_CAST")

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): AlreVelFragmentArgs {
            // The loader is set before reading, so the bundle can rebuild the favourite object
            // from its stored data.
            bundle.setClassLoader(AlreVelFragmentArgs::class.java.classLoader)
            val __favourite : DomainFavourite?
            if (bundle.containsKey("favourite")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    __favourite = bundle.get("favourite") as DomainFavourite?
                } else {
                    throw UnsupportedOperationException(DomainFavourite::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails like a missing key, so the holder's
                // favourite is never null.
                if (__favourite == null) {
                    throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            return AlreVelFragmentArgs(__favourite)
        }
    }
}
