/*
 * Rebuilds the required fleetId argument from a Bundle and rejects a missing or null value with
 * IllegalArgumentException.
 */
package app.offer2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OfferVehicleListFragmentArgs(
    public val fleetId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OfferVehicleListFragmentArgs {
            bundle.classLoader = OfferVehicleListFragmentArgs::class.java.classLoader
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return OfferVehicleListFragmentArgs(__fleetId)
        }
    }
}
