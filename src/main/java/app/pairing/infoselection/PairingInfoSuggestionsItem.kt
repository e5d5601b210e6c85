/*
 * Describes one display row of a pairing suggestion. `onClick` receives the row's index, and the
 * two flags reflect the selection state at the time the row was built.
 */
package app.pairing.infoselection

import app.driver.DriverVehicleInfoModel

data class PairingInfoSuggestionsItem(
    val bookingReferenceId: String? = null,
    val vehicleTitle: CharSequence? = null,
    val driverVehicleInfo: DriverVehicleInfoModel? = null,
    val isConfirmingPairing: Boolean? = null,
    val isClickable: Boolean? = null,
    val onClick: ((Int) -> Unit)? = null
)
