/*
 * Holds the optional focusedField navigation argument of the address-for-offer screen and rebuilds
 * it from a Bundle through fromBundle, giving null when the key is absent.
 */
package app.addresssearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressForOfferFragmentArgs(
    val focusedField: AddressFieldType? = null,
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressForOfferFragmentArgs {
            // Sets the class loader before reading, so a Parcelable value can be unmarshalled with
            // this app's classes.
            bundle.classLoader = AddressForOfferFragmentArgs::class.java.classLoader
            val focusedField: AddressFieldType?
            if (bundle.containsKey("focusedField")) {
                // The check looks at the type, not the stored value; an enum type passes because
                // java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                ) {
                    // A stored null stays null; a value of another type makes the cast throw
                    // ClassCastException.
                    focusedField = bundle.get("focusedField") as AddressFieldType?
                } else {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                focusedField = null
            }
            return AddressForOfferFragmentArgs(focusedField)
        }
    }
}
