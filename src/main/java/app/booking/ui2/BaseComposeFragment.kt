/*
 * Bottom-sheet fragment base whose view is a ComposeView that shows ViewModelContent inside
 * PassengerTheme. It forwards lifecycle events to its DeliveryListViewModel: onViewCreated calls
 * onStart, which posts the built items, onResume is passed on, and cancelling the sheet calls
 * onStop, which runs the close callback.
 */
package app.booking.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseBottomSheetFragment

abstract class BaseComposeFragment<T : DeliveryListViewModel>(
    viewModelClass: Class<T>
) : BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onStop()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass's view is ignored, and only the ComposeView is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext())
        // PassengerTheme is skipped, and composer.w() is called instead, only when the low two
        // bits of changed equal 2 and composer.t() returns true.
        composeView.setContent(
            h0.a_2(-272972513, true) { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.t()) {
                    PassengerTheme(
                        false,
                        h0.b_2.c(1446113353, ViewModelContent(this), composer),
                        composer,
                        48
                    )
                } else {
                    composer.w()
                }
            }
        )
        return composeView
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Unlike the other overrides this one is not final, so a subclass that overrides it without
     * calling super never has its items built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }
}
