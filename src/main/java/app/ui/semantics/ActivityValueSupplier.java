/*
 * Supplies a value or performs an action chosen by kind, and intArgs holds the object each case
 * works on. Case 0 republishes a ReactionController's overlay state, and cases 1 and 3 forward the
 * call to another callback or view model. Case 2 and every other kind read the launch arguments of
 * a payment activity.
 */
package app.ui.semantics;

import kotlin.Unit;

import android.content.Intent;

import app.checkout.PairingFinalizationViewModelImpl;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityValueSupplier implements Function0 {
    public final Object intArgs;
    public final int kind;

    public ActivityValueSupplier(Object obj, int i) {
        this.kind = i;
        this.intArgs = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReactionController holder = (ReactionController) this.intArgs;
                // The current state is copied with null in the slot that other callers fill with a
                // new ReactionState. The copy is then set on the controller's state holder, so
                // observers see the change.
                ReactionOverlayState updated = ReactionOverlayState.copy(holder.getState(), null, null, 0.0f, 0L, 0.0f, 29);
                holder.state.setValue(updated);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.intArgs).invoke();
                return Unit.INSTANCE;
            case 2:
                CollectBankAccountActivity collectBankAccountActivity = (CollectBankAccountActivity) this.intArgs;
                int i = CollectBankAccountActivity.l;
                // The arguments come from the activity's lazily held value. A null result is not
                // allowed through: it raises IllegalArgumentException instead of returning null.
                CollectBankAccountContract.a_2 args = (CollectBankAccountContract.a_2)collectBankAccountActivity.i.getValue();
                if (args != null) {
                    return args;
                }
                throw new IllegalArgumentException("Required value was null.");
            case 3:
                ((PairingFinalizationViewModelImpl) this.intArgs).onActionClicked();
                return Unit.INSTANCE;
            default:
                PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) this.intArgs;
                int i2 = PaymentOptionsActivity.n;
                // Intent.getParcelableExtra returns null when the extra is absent, so this case
                // can return null, unlike case 2.
                Intent intent = paymentOptionsActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                return (PaymentOptionContract.a_2)intent.getParcelableExtra("extra_activity_args");
        }
    }
}
