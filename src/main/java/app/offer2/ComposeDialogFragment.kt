/*
 * Base for fragments that draw a vehicle list with Compose and pass lifecycle events to a
 * VehicleListViewModel. onCreateView builds a ComposeView that shows HostVehicleListScreen for the
 * fragment's viewModel. onViewCreated wires insets and then calls the subclass's setUpViews.
 * onResume reports onScreenStarted, and onCancel reports onStop. The overridden hooks are final.
 */
package app.offer2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import app.theme.PassengerTheme
import app.ui.common.BaseThemedFragment
import ui.TopInsetsListener as ViewInsetsListener

abstract class ComposeDialogFragment<T : VehicleListViewModel>(
    viewModelClass: Class<T>,
) : BaseThemedFragment<T>(viewModelClass) {
    abstract fun setUpViews()

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onStop()
    }

    final override fun getTheme(): Int {
        return dialogThemeResId()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            PassengerTheme(false) {
                HostVehicleListScreen(viewModel)
            }
        }
        return composeView
    }

    final override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first. A view model that records an event here
        // records it again each time the fragment resumes.
        viewModel.onScreenStarted()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Let the root view react to window insets.
        val listener = ViewInsetsListener(view)
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        setUpViews()
    }
}
