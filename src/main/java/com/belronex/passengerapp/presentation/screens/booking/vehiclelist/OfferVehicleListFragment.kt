/*
 * Loads the vehicle list for one fleet: setUpViews reads the navigation arguments through navArgs
 * and passes their fleetId to the view model's load.
 */
package com.belronex.passengerapp.presentation.screens.booking.vehiclelist

import androidx.navigation.fragment.navArgs
import offer.BaseOfferVehicleListFragment
import app.offer2.OfferVehicleListFragmentArgs
import app.offer2.OfferVehicleListViewModel

class OfferVehicleListFragment : BaseOfferVehicleListFragment<OfferVehicleListViewModel>(OfferVehicleListViewModel::class.java) {
    override fun setUpViews() {
        val args by navArgs<OfferVehicleListFragmentArgs>()
        viewModel.load(args.fleetId)
    }
}
