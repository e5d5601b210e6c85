/*
 * Hosts the date and time selection screen in a bottom-sheet fragment and forwards the fragment's
 * view creation, resume and cancel to the view model's onStart, onResume and onStop.
 */
package app.booking.datetimeselect

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseBottomSheetFragment

/**
 * Base dialog fragment that hosts the date and time selection content in a ComposeView
 * and forwards lifecycle events to its view model.
 */
abstract class BaseDateTimeDialogFragment<T : DateTimeViewModelBase>(
    viewModelClass: Class<T>,
) : BaseBottomSheetFragment<T>(viewModelClass) {
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onStop is forwarded only on cancel, after the base class has handled it.
        viewModel.onStop()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs every time the view is created, so a recreated view calls onStart again before the
        // content is set.
        viewModel.onStart()
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent(
            composableLambdaInstance(
                533247499,
                true,
                { composer: Composer, changed: Int ->
                    if ((changed and 3) != 2 || !composer.skipping) {
                        // DateSelectContent(this) gives the selection screen this fragment's view
                        // model.
                        PassengerTheme(
                            false,
                            h0.b_2.c(
                                -1293121631,
                                DateSelectContent(this),
                                composer,
                            ),
                            composer,
                            48,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
            ),
        )
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after the base class has resumed.
        viewModel.onResume()
    }
}
