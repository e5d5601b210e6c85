/*
 * Carries the one required fleet id for the prebooking vehicle list screen and rebuilds it from a
 * navigation Bundle.
 */
package app.history

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for selecting a vehicle type for a prebooking.
 */
data class HistoryEditPrebookingVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryEditPrebookingVehicleListFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = HistoryEditPrebookingVehicleListFragmentArgs::class.java.classLoader
            // A missing key fails here with IllegalArgumentException, before any read is
            // attempted.
            if (!bundle.containsKey("fleetId")) {
                throw IllegalArgumentException(
                    "Required argument \"fleetId\" is missing and does not have an android:defaultValue"
                )
            }
            // A key that is present but holds null is rejected separately, so both cases end in
            // IllegalArgumentException.
            return HistoryEditPrebookingVehicleListFragmentArgs(
                bundle.getString("fleetId") ?: throw IllegalArgumentException(
                    "Argument \"fleetId\" is marked as non-null but was passed a null " +
                            "value."
                )
            )
        }
    }
}
