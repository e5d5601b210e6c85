/*
 * A function reference whose kind selects either a save-time check of the view model's booking or
 * a call to a BookingScreen's onAction. The check builds a vehicle error and labels for waypoints
 * without coordinates, and publishes the error as the title text. If any problem is found, it
 * rebuilds items so the problems show; if none is found, it marks the save button as loading and
 * requests a save.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import app.R
import app.navigation2.BookingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

public class ValidateAddressesTask(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        // Kind 0 validates the booking before saving; any other kind forwards to the handler.
        if (kind != 0) {
            (receiver as BookingScreen).onAction()
            return
        }

        val vm = receiver as EditPrebookingViewModel

        // The error exists only when no vehicle option is selected, and a missing vehicle name
        // becomes an empty name in the message.
        val passengerPicklistError = if (vm.selectedVehicleOption == null) {
            val vehicleName = vm.selectedVehicle?.name ?: ""
            vm.getString(R.string.vehicle_no_longer_service, vehicleName)
        } else {
            null
        }

        // Cleared first so that labels from an earlier run are dropped; the labels are keyed by
        // waypoint id.
        vm.addressLabels.clear()
        vm.booking?.waypoints?.forEach { address ->
            if (address.coordinates == null) {
                vm.addressLabels[address.id] = vm.getString(R.string.unrecognised_location)
            }
        }

        // Posting null clears an earlier error title.
        vm.titleText.postValue(passengerPicklistError)

        // Example: a vehicle option is selected and every waypoint has coordinates, so both checks
        // pass and the save branch runs.
        if (passengerPicklistError != null || vm.addressLabels.isNotEmpty()) {
            vm.booking?.let { confirmedBooking ->
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.buildItems(confirmedBooking)
                }
            }
        } else {
            // The loading flag is posted before requestSave is launched, and a missing current
            // state posts null.
            vm.saveButtonState.postValue(vm.saveButtonState.value?.copy(isLoading = true))
            vm.viewModelScope.launch {
                vm.requestSave()
            }
        }
    }
}
