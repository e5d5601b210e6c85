/*
 * Compose content callback that renders ViewModelScreen for a stored DeliveryListViewModel, taking
 * the Composer from its first argument and passing on the stored changed value with its lowest bit
 * set through O0_2.d, so for example 6 becomes 7.
 */
package app.booking.ui2;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ActionSheetContent implements kotlin.jvm.functions.Function2 {
    public final DeliveryListViewModel viewModel;
    public final int changed;

    public ActionSheetContent(DeliveryListViewModel deliveryListViewModel, int changed) {
        this.viewModel = deliveryListViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DeliveryListViewModel viewModel = this.viewModel;
        ViewModelScreenKt.ViewModelScreen(viewModel, composer, O0_2.d(this.changed | 1));
        return Unit.INSTANCE;
    }
}
