/*
 * Shows the request form as a dialog whose content is built in Compose, and ties the dialog's
 * lifecycle to the view model. The view model's onStart runs once the view exists, navigateNext
 * runs on every resume, and onStop runs when the dialog is cancelled. The overrides are final, so
 * subclasses cannot change this wiring.
 */
package app.screens.caltarix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseThemedFragment

abstract class CaltaRixDialogFragment<T : BaseRequestViewModel>(
    viewModelClass: Class<T>
) : BaseThemedFragment<T>(viewModelClass) {

    final override fun getTheme(): Int = dialogThemeResId()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }

    /**
     * This runs on each resume, not only the first one, so navigateNext runs again whenever the
     * dialog comes back to the foreground.
     */
    final override fun onResume() {
        super.onResume()
        viewModel.navigateNext()
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onStop()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The keyboard resizes the dialog window instead of covering the form. When there is no
        // dialog or window yet, the call is skipped.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    CaltaRixScreen(viewModel = viewModel)
                }
            }
        }
    }

}
