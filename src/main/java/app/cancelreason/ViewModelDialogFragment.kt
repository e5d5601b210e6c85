/*
 * Hosts the cancellation-reason screen in a bottom sheet built on BaseBottomSheetFragment.
 * onCreateView starts the view model, sets the dialog window to resize for the soft keyboard, and
 * returns a ComposeView showing Screen inside PassengerTheme. onResume forwards to the view model.
 */
package app.cancelreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseBottomSheetFragment

abstract class ViewModelDialogFragment<T : BaseCancellationReasonViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Runs on every view creation, so a recreated view calls onStart again.
        viewModel.onStart()

        // When dialog is null, the input mode is left unset.
        dialog?.window
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    Screen(viewModel)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
