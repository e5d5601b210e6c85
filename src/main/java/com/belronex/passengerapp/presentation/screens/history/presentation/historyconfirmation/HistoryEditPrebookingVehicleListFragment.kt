/*
 * Binds the shared vehicle-list edit base to its view model. When the base calls setUpViews, the
 * fleet id from the navigation arguments is passed to the view model's load.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import androidx.navigation.fragment.navArgs
import app.history.HistoryEditPrebookingVehicleListFragmentArgs
import app.history.HistoryEditPrebookingVehicleListViewModel
import app.history.HistoryEditVehicleListFragmentBase

class HistoryEditPrebookingVehicleListFragment :
    HistoryEditVehicleListFragmentBase<HistoryEditPrebookingVehicleListViewModel>(HistoryEditPrebookingVehicleListViewModel::class.java) {
    override fun setUpViews() {
        viewModel.load(navArgs<HistoryEditPrebookingVehicleListFragmentArgs>().value.fleetId)
    }
}
