/*
 * Runs one of four actions as a Function0, chosen by variant, on the stored object. Variant 0
 * passes ReactionState's default badge state to a callback, and variant 1 runs an acknowledge
 * action's positive callback. Variant 2 reads the required ChallengeArgs from a
 * ChallengeActivity's intent extras and returns them. Any other variant confirms a pair-pay offer:
 * it tracks an analytics event, posts or withholds a phone number error, and starts at most one
 * pending booking request while a phone number is present.
 */
package app.ui;

import app.booking.domain.AcknowledgeBookingAction;
import app.checkout.PairingFinalizationViewModelImpl;
import app.checkout.SendBookingRequestCoroutine;
import app.ui.common.ViewModelAnalyticsKt;
import app.fields.InlineErrorModel;
import analytics.events2.PairPayOfferConfirmSelectedEvent;
import androidx.lifecycle.q0_2;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import dispatchers.DispatcherConstants;
import dispatchers.DispatcherGroup;
import coroutines.MainDispatchers;
import coroutines.CoroutineBuilders;
import scopes.CoroutineScopeOwner;
import args.ChallengeArgs;
import badge.BadgeState;
import bundles.BundleReader;
import res.StringResolver;
import runtime.ChannelException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class ChallengeLifecycleAction implements Function0 {
    // Selects which body invoke runs.
    public final int variant;
    /**
     * Its type depends on variant: a Function1, an AcknowledgeBookingAction, a ChallengeActivity
     * or a PairingFinalizationViewModelImpl.
     */
    public final Object inputState;

    public ChallengeLifecycleAction(Object obj, int i) {
        this.variant = i;
        this.inputState = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.inputState;
        switch (this.variant) {
            case 0:
                BadgeState defaultState = ReactionState.defaultState;
                ((Function1) obj).invoke(defaultState);
                return Unit.INSTANCE;
            case 1:
                ((AcknowledgeBookingAction) obj).positiveAction.invoke();
                return Unit.INSTANCE;
            case 2:
                DispatcherConstants dispatcherConstants = ChallengeActivity.v;
                Bundle extras = ((ChallengeActivity) obj).getIntent().getExtras();
                // A missing extras bundle is replaced by Bundle.EMPTY. The lookup below then still
                // runs, and the missing args are reported by the same exception as a missing key.
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                Intrinsics.checkNotNull(extras);
                Object parcelable = BundleReader.getParcelable(extras, "extra_args", ChallengeArgs.class);
                // A missing "extra_args" entry throws IllegalArgumentException. This is the only
                // variant that returns something other than Unit.
                if (parcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (ChallengeArgs) parcelable;
            default:
                PairingFinalizationViewModelImpl pairingFinalizationViewModelImpl = (PairingFinalizationViewModelImpl) obj;
                // The event is tracked before validation, so it is recorded even when no phone
                // number is set.
                ViewModelAnalyticsKt.trackAsync(pairingFinalizationViewModelImpl, pairingFinalizationViewModelImpl.eventSender, PairPayOfferConfirmSelectedEvent.INSTANCE);
                int hasPhoneNumber;
                // hasPhoneNumber is 1 when phoneNumberState holds a non-null value and 0
                // otherwise.
                if (pairingFinalizationViewModelImpl.phoneNumberState.getValue() != null) {
                    hasPhoneNumber = 1;
                } else {
                    hasPhoneNumber = 0;
                }
                InlineErrorModel inlineErrorModel;
                if (hasPhoneNumber == 1) {
                    inlineErrorModel = null;
                } else {
                    if (hasPhoneNumber != 0) {
                        throw new ChannelException(0);
                    }
                    // With no phone number, an InlineErrorModel built from a string resource is
                    // posted. With one, null is posted in place of an error.
                    inlineErrorModel = new InlineErrorModel(StringResolver.getString(pairingFinalizationViewModelImpl, 2131952285));
                }
                pairingFinalizationViewModelImpl.errorDialogState.postValue(inlineErrorModel);
                // pendingJob is the guard. While a job is stored, repeated confirms post the error
                // state again but launch no second request.
                if (hasPhoneNumber != 0 && pairingFinalizationViewModelImpl.pendingJob == null) {
                    CoroutineScopeOwner scope = q0_2.a(pairingFinalizationViewModelImpl);
                    DispatcherGroup mainGroup = MainDispatchers.main;
                    // The booking request coroutine is launched on DispatcherConstants.io, and the
                    // returned job is kept in pendingJob.
                    pairingFinalizationViewModelImpl.pendingJob = CoroutineBuilders.launch(scope, DispatcherConstants.io, null, new SendBookingRequestCoroutine(pairingFinalizationViewModelImpl, null), 2);
                }
                return Unit.INSTANCE;
        }
    }
}
