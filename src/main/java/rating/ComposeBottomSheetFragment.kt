/*
 * Hosts the Compose RatingScreen inside a bottom sheet and forwards fragment lifecycle points to
 * the view model. It calls onStart once the view exists, onResume on each resume and onStop when
 * the sheet is cancelled.
 */
package rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseBottomSheetFragment
import rating.RatingComponents.RatingScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal abstract class ComposeBottomSheetFragment<T : RatingViewModel>(viewModelJavaClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelJavaClass) {

    /**
     * Only cancellation, such as a back press or an outside tap, reaches onStop here. Other
     * dismissals do not.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView that renders RatingScreen inside PassengerTheme with
        // false.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    RatingScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the fragment's dialog to be a BottomSheetDialog, or it throws. Setting
        // STATE_EXPANDED opens the sheet fully instead of at its collapsed height.
        viewModel.onStart()
        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
    }


}
