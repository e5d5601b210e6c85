/*
 * Function1 whose selectorIndex chooses one of three actions on the object held in target, so one
 * class serves several callers. Both the argument type and the target type depend on the index,
 * and a mismatch ends in a ClassCastException.
 */
package app.prebooking;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.paymentsheet.addresselement.n_2$a;

import app.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import Tk.r_2;

public final class AnalyticsOrAddressLambda implements Function1 {
    public final int selectorIndex;
    public final Object target;

    public AnalyticsOrAddressLambda(Object target, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selectorIndex) {
            case 0:
                Throwable error = (Throwable) obj;
                // The throwable is not used; the result is whatever ChallengeHost.L0 returns for
                // the target.
                return ChallengeHost.L0((ChallengeHost) target);
            case 1:
                r_2 it = (r_2) obj;
                PaymentAnalyticsEvent setupIntentCancelSource = PaymentAnalyticsEvent.SetupIntentCancelSource;
                ((com.stripe.android.networking.a_2) target).F(setupIntentCancelSource);
                return Unit.a;
            default:
                String field = (String) obj;
                // A null string throws here, before anything is built or launched.
                Intrinsics.f(field, "it");
                com.stripe.android.paymentsheet.addresselement.n_2 viewModel = (com.stripe.android.paymentsheet.addresselement.n_2) target;
                BuildersKt.b(ViewModelKt.a(viewModel), null, null, new n_2$a(viewModel, field, null), 3);
                return Unit.a;
        }
    }
}
