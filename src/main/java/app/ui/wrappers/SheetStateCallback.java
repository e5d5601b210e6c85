/*
 * Zero-argument callback that hands a fixed value to onResult and returns Done. Kind 0 sends
 * ChallengeTasks.Preset.INSTANCE, and every other kind sends d_2.e_2.a.
 */
package app.ui.wrappers;

import core.Done;
import kotlin.jvm.functions.Function0;
import selection.ChallengeTasks;

import kotlin.jvm.functions.Function1;

public final class SheetStateCallback implements Function0 {
    public final int kind;
    public final Function1 onResult;

    public SheetStateCallback(int kind, Function1 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is special; any other value, including a negative one, takes the default
        // branch.
        switch (kind) {
            case 0: {
                ChallengeTasks.Preset state = ChallengeTasks.Preset.INSTANCE;
                onResult.invoke(state);
                return Done.INSTANCE;
            }
            default: {
                com.stripe.android.customersheet.d_2.e_2 state = com.stripe.android.customersheet.d_2.e_2.a;
                onResult.invoke(state);
                return Done.INSTANCE;
            }
        }
    }

}
