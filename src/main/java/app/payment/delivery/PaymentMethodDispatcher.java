/*
 * One-argument callback whose action is picked by the type code given at construction, with target
 * and argument cast to the classes that code expects. Codes 0 to 3 hand the argument, or a signal,
 * to a view model, callback or challenge coordinator and return NoValue.INSTANCE. Any other code
 * returns a Pair of the target's field key and the given value.
 */
package app.payment.delivery;

import app.payment.presentation.CreditCardActionsNoArgs;

import backpress.BackCallback;

import challenges.ChallengeTasks;

import checks.NullChecks;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

import app.core.Event;

import fieldkeys.FieldKey;

import fields.FieldValue;

import forms.FieldContext;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import managebooking.ManageBookingNetworkDataSource;

import results.NoValue;

import verification.ChallengeCoordinator;

public final class PaymentMethodDispatcher implements Function1 {

    public final Object target;
    public final int type;

    public PaymentMethodDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        NoValue unit = NoValue.INSTANCE;
        switch (this.type) {
            case 0:
                Event event = (Event) p0;
                // The card action runs only when the event yields non-null content from
                // getContentIfNotHandled.
                if ((CreditCardActionsNoArgs) event.getContentIfNotHandled() != null) {
                    ((DeliveryPaymentMethodListBottomSheetFragment) this.target).getViewModel().onCardActionEvent();
                }
                return unit;
            case 1:
                String code = (String) p0;
                NullChecks.checkParameter(code, "code");
                ((Function1) this.target).invoke(code);
                return unit;
            case 2:
                BackCallback callback = (BackCallback) p0;
                int screenId = ManageBookingNetworkDataSource.screenId;
                NullChecks.checkParameter(callback, "$this$addCallback");
                ((ManageBookingNetworkDataSource) this.target).getViewModel().onBackPressed();
                return unit;
            case 3:
                ChallengeTasks tasks = (ChallengeTasks) p0;
                ((ChallengeCoordinator) this.target).callback.accept(tasks);
                return unit;
            default:
                FieldValue fieldValue = (FieldValue) p0;
                NullChecks.checkParameter(fieldValue, "it");
                // The key comes from the target's parent scope, so a field value comes back paired
                // with that field's key as Pair(key, value).
                FieldKey key = ((FieldContext) this.target).parent.scope.key;
                return new Pair<>(key, fieldValue);
        }
    }
}
