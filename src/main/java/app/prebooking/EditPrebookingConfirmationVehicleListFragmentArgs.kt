/*
 * Rebuilds the navigation arguments for the vehicle-list confirmation screen from a Bundle, where
 * fleetId is required and must be non-null.
 */
package app.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPrebookingConfirmationVehicleListFragmentArgs(
  val fleetId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPrebookingConfirmationVehicleListFragmentArgs {
            bundle.classLoader = EditPrebookingConfirmationVehicleListFragmentArgs::class.java.classLoader
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return EditPrebookingConfirmationVehicleListFragmentArgs(__fleetId)
        }
    }
}
