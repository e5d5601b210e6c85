package app.tip.ui;

import app.presentation.tip.Tip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Defers an item click to a no-arg callback so a row can bind its own Tip.
 */
public final class ItemClickAction implements Function0 {
    public final Function1 onClick;
    public final Tip item;

    public ItemClickAction(Function1 function1, Tip tip) {
        this.onClick = function1;
        this.item = tip;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 onClick = this.onClick;
        // A null onClick makes the click a no-op instead of throwing.
        if (onClick != null) {
            onClick.invoke(this.item);
        }
        return Unit.INSTANCE;
    }
}
