/*
 * Composable content lambda that takes a Composer and an integer, with kind choosing what to
 * render. Kind 0 shows an amount row from an Integer and three Strings. Any other kind shows the
 * prebooking payment authorization bottom sheet from its screen state and three callbacks. Each
 * call first derives updated changed flags from the stored flags with the low bit set.
 */
package app.tip.ui;

import app.prebooking.PrebookingPaymentAuthorizationScreenKt;
import app.prebooking.PrebookingPaymentAuthorizationScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualScreenContent implements Function2 {
    public final int kind;
    /**
     * The four slots are untyped and the types they need depend on kind. A mismatch throws
     * ClassCastException only when the lambda is invoked, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    public DualScreenContent(Object first, Object second, Object third, Object fourth, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Slots are passed in order, so swapping two String slots at construction compiles
                // and silently swaps them in showAmountRow.
                AmountRowKt.showAmountRow((Integer) this.first, (String) this.second, (String) this.third, (String) this.fourth);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PrebookingPaymentAuthorizationScreenKt.BottomSheetContent((PrebookingPaymentAuthorizationScreenState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth);
                return Unit.INSTANCE;
        }
    }
}
