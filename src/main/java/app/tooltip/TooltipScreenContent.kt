/*
 * Composable lambda that passes the fragment's viewModel to TooltipScreen, or calls composer.w()
 * when changed's low bits are 2 and t() is true.
 */
package app.tooltip

import androidx.compose.runtime.Composer

class TooltipScreenContent(
    val fragment: TooltipDialogFragment<TooltipViewModel>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) != 0x2 || !composer.t()) {
            TooltipScreen(fragment.viewModel, composer, 0)
        } else {
            composer.w()
        }
    }
}
