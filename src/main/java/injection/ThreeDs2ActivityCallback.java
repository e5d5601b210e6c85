/*
 * Passes a result delivered through ResultCallback to a Stripe3ds2TransactionActivity, after
 * casting it to ResultPayload and checking that it is not null.
 */
package injection;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import kotlin.jvm.internal.Intrinsics;
import payload.ResultPayload;
import app.dialog.events.ResultCallback;

public final class ThreeDs2ActivityCallback implements ResultCallback {
    public final Stripe3ds2TransactionActivity activity;

    public ThreeDs2ActivityCallback(Stripe3ds2TransactionActivity stripe3ds2TransactionActivity) {
        this.activity = stripe3ds2TransactionActivity;
    }

    @Override
    public final void onResult(Object result) {
        ResultPayload resultPayload = (ResultPayload) result;
        int requestCode = Stripe3ds2TransactionActivity.REQUEST_CODE;
        // A null result throws here, so handleResult is only reached with a real payload. A result
        // of another type has already failed at the cast above.
        Intrinsics.checkNotNull(resultPayload);
        this.activity.handleResult(resultPayload);
    }
}
