/*
 * Replays one of two composables chosen by a caller-supplied kind. Kind 0 calls
 * CallbackWidget.Widget with first as a Function0 and second as a Function1. Any other value calls
 * addresselement k.a with first as a Provider and second as a String. Both paths pass the captured
 * flags with bit 0 set through ComposeUtils.updateChangedFlags.
 */
package app.booking.extras;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ComposeBlockE implements functions.Function2 {

    public final int kind;

    public final int flags;

    public final Object first;

    public final Object second;

    /**
     * The caller must pair kind with matching objects; a mismatch fails with ClassCastException
     * only when invoke runs.
     */
    public ComposeBlockE(Object obj, int flags, int kind, Object obj2) {
        this.kind = kind;
        first = obj;
        second = obj2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = kind;
        Composer nullcomposer = (Composer)p1;
        switch (i) {
            case 0:
                ((Integer)p2).intValue();
                int flags1 = ComposeUtils.updateChangedFlags(flags | 1);
                widgets.CallbackWidget.Widget((functions.Function0)first, (Function1)second, nullcomposer, flags1);
                return Unit.INSTANCE;
            default:
                ((Integer)p2).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(flags | 1);
                com.stripe.android.paymentsheet.addresselement.k.a((providers.Provider)first, (String)second, nullcomposer, flags2);
                return Unit.INSTANCE;
        }
    }
}
