/*
 * Holds the optional focusedField navigation argument of the no-coverage-on-offer error screen;
 * fromBundle reads it from a Bundle and falls back to null when the key is missing.
 */
package app.addresssearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType? = null,
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            // The loader is set first so that reading a Parcelable value resolves this app's
            // classes.
            bundle.classLoader = AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader
            val focusedField: AddressFieldType?
            if (bundle.containsKey("focusedField")) {
                // An enum type passes this check, since Java enums are Serializable; only other
                // types reach the throw.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                ) {
                    // Null stored under the key gives null; a value of a different type fails the
                    // cast with ClassCastException.
                    focusedField = bundle.get("focusedField") as AddressFieldType?
                } else {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                focusedField = null
            }
            return AddressNoCoverageOnOfferErrorFragmentArgs(focusedField)
        }
    }
}
