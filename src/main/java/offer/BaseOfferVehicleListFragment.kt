package offer

import android.content.Context
import app.hilt.managers.ComponentManager
import app.offer2.ComposeDialogFragment
import app.offer2.VehicleListViewModel
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment

/**
 * Hilt base of OfferVehicleListFragment (the generated base that the fragment names): injects the
 * fragment through its fragment component on its first attach.
 */
abstract class BaseOfferVehicleListFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) :
    ComposeDialogFragment<T>(viewModelClass) {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (ComponentManager(this).generatedComponent() as OfferVehicleListInjector).inject(this as OfferVehicleListFragment)
        }
    }
}
