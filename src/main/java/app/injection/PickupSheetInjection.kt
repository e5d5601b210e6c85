package app.injection

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.hilt.managers.ComponentManager
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment

/**
 * The booking screen's pickup sheet has no generated base: as it attaches, its fragment component
 * injects it, as a Hilt fragment base's onAttach does.
 */
class PickupSheetInjection : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f is PickupAddressFragment) {
            (ComponentManager(f).generatedComponent() as FragmentComponentImpl).injectPickupAddress(f)
        }
    }
}
