/*
 * Depending on the action code, either loads the Bacs mandate confirmation arguments from a
 * captured activity's intent or sends a confirmation event on a captured channel. Code 0 returns
 * the arguments or throws; any other code sends the event and returns Unit.
 */
package app.payment.compose;

import android.content.Intent;
import android.os.Bundle;

import bundles.BundleCompat;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract;

import events.MandateEventChannel;
import events.MandateEvents;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class IntentArgsProvider implements Function0 {
    public final int action;
    public final Object target;

    public IntentArgsProvider(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                int initMarker = BacsMandateConfirmationActivity.k;
                Intent intent = ((BacsMandateConfirmationActivity) target).getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The intent may carry no extras, and then the lookup is skipped and args stays
                // null.
                Bundle extras = intent.getExtras();
                BacsMandateConfirmationContract.a_2 args = null;
                if (extras != null) {
                    args = BundleCompat.getParcelable(extras, "extra_activity_args", BacsMandateConfirmationContract.a_2.class);
                }
                if (args != null) {
                    return args;
                }
                // Missing extras and missing arguments both end here, so the flow fails at once
                // instead of returning null to the caller.
                throw new IllegalStateException("Cannot start Bacs mandate confirmation flow without arguments");
            default:
                // Every call sends the same singleton Confirmed event.
                MandateEvents.Confirmed confirmed = MandateEvents.Confirmed.INSTANCE;
                ((MandateEventChannel) target).send(confirmed);
                return Unit.INSTANCE;
        }
    }
}
