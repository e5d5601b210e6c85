/*
 * A Function0 that dispatches on kind. Kind 0 passes a P_2's current value and C1_2.a to R.q_2.i
 * and returns the result, kind 1 turns on loading in a PaymentMethodListViewModel, and kind 2
 * hands a CurrencyTipLoader to Gm.h_2.b with the tip view model's scope. Any other kind gets a
 * ValueHolder from a Provider and returns its secondary value.
 */
package app.history.ui;

import Z.C1_2;

import androidx.lifecycle.P_2;
import androidx.lifecycle.q0_2;

import app.common.ValueHolder;
import app.paymentmethodlist.PaymentMethodListViewModel;
import app.tips.settip.CurrencyTipLoader;
import app.tips.settip.SetCustomTipMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ValueProviderLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ ValueProviderLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return R.q_2.i(((P_2) this.value).getValue(), C1_2.a);
            case 1:
                ((PaymentMethodListViewModel) this.value).setLoadingState(true);
                return Unit.INSTANCE;
            case 2:
                SetCustomTipMenuViewModel setCustomTipMenuViewModel = (SetCustomTipMenuViewModel) this.value;
                Gm.h_2.b(q0_2.a(setCustomTipMenuViewModel), null, null, new CurrencyTipLoader(setCustomTipMenuViewModel), 3);
                return Unit.INSTANCE;
            default:
                // The provider is queried on each invocation, not once at construction.
                return ((ValueHolder) ((dagger.internal.Provider) this.value).get()).secondary;
        }
    }
}
