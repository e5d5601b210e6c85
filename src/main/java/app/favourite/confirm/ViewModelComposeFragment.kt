/*
 * Hosts the confirmation screen in a ComposeView, wrapped in PassengerTheme(false) and bound to
 * the fragment's view model. It forwards view creation and resume to that view model.
 */
package app.favourite.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseScreenFragment

abstract class ViewModelComposeFragment<T: ConfirmFavouriteViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Called on each view creation, after the base class's onCreateView has run.
        viewModel.onStart()
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    ConfirmFavouriteScreen(viewModel)
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // Each resume logs one viewed event through the view model.
        viewModel.onResume()
    }
}
