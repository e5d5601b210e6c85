package app.tips.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.R

/** The moves out of the default tip menu that its view model is handed. */
interface TipNavigatorActions {
    fun goToCustomTip()
    fun onDismissDefaultTip()
}

/** Moves the tips flow from [fragment]: on to the custom tip screen of its graph, or out of the flow. */
class TipNavigator(private val fragment: Fragment) : TipNavigatorActions {
    override fun goToCustomTip() {
        NavHostFragment.findNavController(fragment).navigate(R.id.setCustomTipMenu)
    }

    override fun onDismissDefaultTip() {
        fragment.requireActivity().finish()
    }
}
