/*
 * Abstract BaseBottomSheetFragment subclass that hosts the tooltip UI and forwards lifecycle
 * events to its TooltipViewModel. onCreateView returns a ComposeView whose content puts a
 * TooltipScreenContent, built from this fragment, inside PassengerTheme. onViewCreated calls
 * viewModel.onStart, which posts the title, icon, text and button that the screen reads. onResume
 * forwards to viewModel.onResume. Cancelling the dialog calls viewModel.onStop, which invokes the
 * view model's dismisser. Subclasses pass the concrete view model class through the constructor.
 */
package app.tooltip

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import app.ui.common.BaseBottomSheetFragment

abstract class TooltipDialogFragment<T : TooltipViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    @Override
    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The super call runs for its effects only. Its returned view is ignored and the
        // ComposeView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val context = requireContext()
        val composeView = ComposeView(context)

        // Wraps the tooltip screen in the app theme
        val themedContent = object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int) {
                // When the low two bits of changed equal 2 and composer.t() returns true,
                // composer.w() runs instead of PassengerTheme.
                if ((changed and 3) == 2 && composer.t()) {
                    composer.w()
                } else {
                    // The fragment is cast to TooltipDialogFragment<TooltipViewModel> because
                    // TooltipScreenContent takes that type. T is bounded by TooltipViewModel, so
                    // the view model it reads fits.
                    PassengerTheme(
                        false,
                        h0.b_2.c(
                            457133444,
                            TooltipScreenContent(this@TooltipDialogFragment as TooltipDialogFragment<TooltipViewModel>),
                            composer
                        ),
                        composer,
                        48
                    )
                }
            }
        }

        val composable = h0.a_2(
            -1294920850,
            true,
            themedContent
        )
        composeView.setContent(composable)
        return composeView
    }

    @Override
    public final override fun onResume() {
        super.onResume()
        this.viewModel.onResume()
    }

    @Override
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewModel.onStart()
    }

    @Override
    public final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.viewModel.onStop()
    }

}
