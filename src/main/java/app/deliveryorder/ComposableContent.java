package app.deliveryorder;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import fn.Callback2;

/**
 * Recomposition lambda for DeliveryOrderScreen. It re-invokes it with the captured arguments.
 */
public final class ComposableContent implements Callback2 {

    public final DeliveryOrderViewModel viewModel;
    public final int flags;

    public ComposableContent(DeliveryOrderViewModel viewModel, int flags) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the force-recompose bit before the flags are re-encoded for the restarted
        // group.
        DeliveryOrderScreenKt.DeliveryOrderScreen(this.viewModel, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
