/*
 * Re-runs the tooltip screen composable for a captured view model whenever Compose invokes it with
 * a composer, then returns Unit.
 */
package app.tooltip;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PaymentContentLambda implements Function2 {

    public final TooltipViewModel state;

    public final int changedFlags;

    public PaymentContentLambda(TooltipViewModel tooltipViewModel, int i) {
        this.state = tooltipViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit is forced on before markChanged, so captured flags of 0 become 1 and 6
        // become 7. The result reaches TooltipScreen as its changed argument.
        int changed = ComposeUtils.markChanged(this.changedFlags | 1);
        TooltipScreenKt.TooltipScreen(state, composer, changed);
        return Unit.INSTANCE;
    }
}
