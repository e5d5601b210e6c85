/*
 * Ties the vehicle list base to EditPrebookingNavigationViewModel. In setUpViews, it reads the
 * fleetId navigation argument and passes it to the view model's load.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.navigation.fragment.navArgs
import app.prebooking.HiltPrebookingConfirmationFragment as BaseEditPrebookingVehicleListFragment
import app.prebooking.EditPrebookingConfirmationVehicleListFragmentArgs
import app.prebooking.EditPrebookingNavigationViewModel

class EditPrebookingConfirmationVehicleListFragment :
    BaseEditPrebookingVehicleListFragment<EditPrebookingNavigationViewModel>(
        EditPrebookingNavigationViewModel::class.java
    ) {

    override fun setUpViews() {
        // navArgs is lazy, so the arguments bundle is read only at the access on the next line.
        val editVehicleSelectionArgs: EditPrebookingConfirmationVehicleListFragmentArgs by navArgs()
        viewModel.load(editVehicleSelectionArgs.fleetId)
    }

}
