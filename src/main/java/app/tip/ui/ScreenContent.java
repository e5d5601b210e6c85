/*
 * Composable content lambda that renders payment history content from a title and two callbacks
 * each time it is invoked with a Composer and an integer.
 */
package app.tip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public ScreenContent(String str, Function0 function0, Function0 function02, int i) {
        this.title = str;
        this.onClick = function0;
        this.onLongClick = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The callbacks are forwarded in constructor order, so swapping them at construction swaps
        // which action PaymentHistoryContent gets in each slot.
        PaymentHistoryKt.PaymentHistoryContent(this.title, this.onClick, this.onLongClick);
        return Unit.INSTANCE;
    }
}
