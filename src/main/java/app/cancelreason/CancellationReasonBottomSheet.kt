/*
 * Hosts the cancellation reason Compose screen in a bottom sheet and forwards the fragment
 * lifecycle to the view model. onViewCreated calls viewModel.onStart, which loads the reasons.
 * onResume calls viewModel.onResume, and cancelling the dialog calls viewModel.onStop. Subclasses
 * choose the concrete view model class passed to the base fragment.
 */
package app.cancelreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseBottomSheetFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class CancellationReasonBottomSheet<T : CancellationReasonListViewModel>(
    viewModelClass: Class<T>,
) : BaseBottomSheetFragment<T>(viewModelClass) {
    override fun onStart() {
        super.onStart()
        // Looks up the Material sheet container by its library id; if the dialog or view is absent
        // nothing happens, otherwise the sheet opens fully rather than at its peek height.
        dialog?.findViewById<View?>(R.id.design_bottom_sheet)?.also { view ->
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet ends in viewModel.onStop, which runs the dismiss callback on the IO
        // dispatcher.
        viewModel.onStop()
    }

    @Suppress("detekt.LambdaParameterInRestartableEffect")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    CancellationReasonScreen(viewModel)
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts only once the view exists; results reach the screen later through
        // reasonItems.
        viewModel.onStart()
    }
}
