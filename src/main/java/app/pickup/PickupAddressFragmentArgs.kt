/*
 * Holds the optional address field to focus when the screen opens, and rebuilds it from a
 * navigation Bundle through fromBundle.
 */
package app.pickup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class PickupAddressFragmentArgs(val focusedField: AddressFieldType? = null) : NavArgs {

            companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
                    // Setting the class loader first lets the Bundle unmarshal AddressFieldType
                    // from the app's classes.
                    bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
                    // The key is the property name, focusedField; an absent key gives null,
                    // matching the constructor default.
                    return PickupAddressFragmentArgs(focusedField = if (bundle.containsKey(PickupAddressFragmentArgs::focusedField.name)) {
                        when {
                            // This check runs at runtime: if AddressFieldType were neither
                            // Parcelable nor Serializable, a present key would throw
                            // UnsupportedOperationException.
                            Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                                    Serializable::class.java.isAssignableFrom(AddressFieldType::class.java) -> bundle.get(PickupAddressFragmentArgs::focusedField.name) as AddressFieldType?
                            else -> throw UnsupportedOperationException(AddressFieldType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    })
                }
            }
        }
