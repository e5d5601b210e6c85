/*
 * Wraps the delivery list in PassengerTheme. The inner content passes the view model's items
 * holder to DeliveryListScreen, and an ActionSheetContent built from the same view model and the
 * original changed is stored as the restart value.
 */
package app.booking.ui2

import androidx.compose.runtime.Composer
import app.theme.PassengerTheme

fun ViewModelScreen(viewModel: DeliveryListViewModel, composer: Composer, changed: Int) {
    val group = composer.q(1245860084)
    var localChanged = changed
    if ((changed and 6) == 0) {
        // With changed 0, group.m(viewModel) decides the bits: true gives 4, false gives 2.
        localChanged = changed or if (group.m(viewModel)) 4 else 2
    }
    if ((localChanged and 3) != 2 || !group.t()) {
        PassengerTheme(
            false,
            h0.b_2.c(2011655818, { innerComposer: Composer, innerChanged: Int ->
                if ((innerChanged and 3) != 2 || !innerComposer.t()) {
                    DeliveryListScreen(viewModel.items, innerComposer, 0)
                } else {
                    innerComposer.w()
                }
            }, group),
            group,
            48
        )
    } else {
        group.w()
    }
    val scopeUpdater = group.W()
    if (scopeUpdater != null) {
        scopeUpdater.d = ActionSheetContent(viewModel, changed)
    }
}
