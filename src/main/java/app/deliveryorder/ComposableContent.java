/*
 * Wraps the delivery order screen as a two-argument callback that draws it for one captured view
 * model.
 */
package app.deliveryorder;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {

    /**
     * Fixed at construction, so every invocation draws the screen for the same view model.
     */
    public final DeliveryOrderViewModel viewModel;
    public final int flags;

    public ComposableContent(DeliveryOrderViewModel viewModel, int flags) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The screen is called again in source form, with the captured view model.
        DeliveryOrderScreenKt.DeliveryOrderScreen(this.viewModel);
        return Unit.INSTANCE;
    }
}
