/*
 * Composable lambda that renders one of two screens, chosen by mode, when Compose calls it with a
 * Composer and a change mask. Both branches recompute the changed flags from the captured flags
 * with bit 1 set. The incoming mask is ignored.
 */
package app.payment.cvc;

import app.prebooking.PrebookingPaymentAuthorizationScreenKt;
import app.prebooking.PrebookingPaymentAuthorizationViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardComposable implements Function2 {
    public final int mode;
    public final Object source;
    public final int flags;

    public CardComposable(Object obj, int flags, int mode) {
        this.mode = mode;
        this.source = obj;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                // Mode 0 hands the source, the composer and the updated flags to e_2.c.
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.e_2.c((Mj.f_2) this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // The prebooking authorisation's screen is the source-form PaymentAuthorizationScreen (no flags).
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Only the view model is passed, so neither the composer nor the updated flags
                // reach this call.
                PrebookingPaymentAuthorizationScreenKt.PaymentAuthorizationScreen((PrebookingPaymentAuthorizationViewModel) this.source);
                return Unit.INSTANCE;
        }
    }
}
