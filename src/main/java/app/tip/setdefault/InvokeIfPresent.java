/*
 * A Function0 that calls the captured tip option's onClick callback when one is set and otherwise
 * does nothing, returning Unit either way.
 */
package app.tip.setdefault;

import app.booking.model.TipOptionsItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeIfPresent implements Function0 {
    public final TipOptionsItemModel f$0;

    public InvokeIfPresent(TipOptionsItemModel tipOptionsItemModel) {
        this.f$0 = tipOptionsItemModel;
    }

    @Override
    public final Object invoke() {
        // f$0 must be non-null; a null model throws NullPointerException here.
        Function0<Unit> onClick = this.f$0.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
