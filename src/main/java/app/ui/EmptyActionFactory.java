/*
 * Acts as a Function0 whose variants 0 and 1 return Unit; any other variant returns a new a_3
 * instance on each call.
 */
package app.ui;

import com.stripe.android.payments.StripeBrowserLauncherActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyActionFactory implements Function0 {
    // Selects which body invoke runs.
    public final int variant;

    public EmptyActionFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 have identical bodies.
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                int launcherFlag = StripeBrowserLauncherActivity.j;
                return new com.stripe.android.payments.a_2.a_3();
        }
    }
}
