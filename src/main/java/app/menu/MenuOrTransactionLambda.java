/*
 * A one-argument callback with two kinds. Kind 0 passes the held activity and the Event argument
 * to MenuBaseActivity.handleEvent and returns Unit. Any other kind needs a non-null Fk.c_2 host
 * and returns a threeds2 result object instead of Unit.
 */
package app.menu;

import app.core.Event;

import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;

import kotlin.jvm.functions.Function1;

public final class MenuOrTransactionLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public MenuOrTransactionLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MenuBaseActivity.handleEvent((MenuBaseActivity) this.owner, (Event) obj);
                return kotlin.Unit.INSTANCE;
            default:
                Fk.c_2 host = (Fk.c_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
                androidx.activity.result.ActivityResultLauncher<Stripe3ds2TransactionContract.a_2> launcher = ((com.stripe.android.payments.core.authentication.threeds2.b_2) this.owner).e;
                // When field e of the held object holds a launcher, the launcher is wrapped in
                // c_2.b_2. Only when e is null is the host wrapped in c_2.a_2.
                return launcher != null ? new com.stripe.android.payments.core.authentication.threeds2.c_2.b_2(launcher)
                        : new com.stripe.android.payments.core.authentication.threeds2.c_2.a_2(host);
        }
    }
}
