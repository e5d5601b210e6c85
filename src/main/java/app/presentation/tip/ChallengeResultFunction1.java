/*
 * Holds two callback bodies, chosen by branch, whose holder and callback fields change type per
 * branch. Branch 0 clears a Compose boolean state and then forwards a non-null string to a
 * callback. Any other branch takes a challenge result and returns the value of Gm.h_2.b, built
 * from the activity held in callback and a Stripe3ds2TransactionActivity$d that carries the
 * activity, the result and holder.
 */
package app.presentation.tip;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.F_2;
import androidx.lifecycle.r0_2;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity$d;

import kotlin.jvm.functions.Function1;

public final class ChallengeResultFunction1 implements Function1 {

    public final Object holder;
    public final Object callback;
    public final int branch;

    public ChallengeResultFunction1(int arity, Object fn1, Object state) {
        this.branch = arity;
        this.callback = fn1;
        this.holder = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ((MutableState) holder).setValue(Boolean.FALSE);
                ((Function1) callback).invoke(it);
                return Unit.INSTANCE;
            }
            default: {
                ek.k challengeViewState = (ek.k) obj;
                int ignored = Stripe3ds2TransactionActivity.l;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(challengeViewState, "challengeResult");
                // Here callback must be the transaction activity and holder an r0_2; the call's
                // result is returned rather than Unit.
                return Gm.h_2.b(F_2.b((Stripe3ds2TransactionActivity) callback), null, null, new Stripe3ds2TransactionActivity$d(((Stripe3ds2TransactionActivity) callback), challengeViewState, (r0_2) holder, null), 3);
            }
        }
    }
}
