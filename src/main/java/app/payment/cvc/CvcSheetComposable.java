/*
 * Composable lambda that captures an enabled flag and a zero-argument callback. Each time Compose
 * invokes it, it passes them to e_2.a with the supplied Composer.
 */
package app.payment.cvc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CvcSheetComposable implements Function2 {
    public final Function0 callback;
    public final boolean enabled;
    public final int flags;

    public CvcSheetComposable(boolean enabled, Function0 function0, int flags) {
        this.enabled = enabled;
        this.callback = function0;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags, with bit 1 set, replace the ignored incoming mask.
        com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.e_2.a(this.enabled, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
