/*
 * Runs one of three one-argument callbacks chosen by kind: building the cancellation submit button
 * from an enabled flag, starting offer selection with analytics, or turning a JSON key into a key
 * and string value pair. Every branch runs inside a try whose catch rethrows the same throwable
 * unchanged, so checked exceptions pass out of invoke.
 */
package app.cancelreason;

import analytics.events2.EtaViewedEvent2;
import analytics.events.VehicleTypeUpdatedEvent;

import androidx.lifecycle.ViewModelKt;

import errors.ErrorState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.booking.offer.OfferViewModel;

import org.json.JSONObject;

import ui.StringResolver;

import app.ui.common.ViewModelAnalyticsKt;

import app.coupon.model.PrimaryButtonModel;

public final class ConfigLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ConfigLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object obj2 = this.target;
            switch (this.kind) {
                case 0:
                    Boolean bool = (Boolean) obj;
                    String label = StringResolver.resolve((BaseCancellationReasonViewModel) obj2, 2131951760);
                    // A null flag throws here rather than disabling the button; the button's
                    // action calls onCancellationReasonSubmitted on the same view model.
                    Intrinsics.checkNotNull(bool);
                    return new PrimaryButtonModel(label, null, false, bool.booleanValue(), new ChallengeFunctionRef(0, (BaseCancellationReasonViewModel) obj2, BaseCancellationReasonViewModel.class, "onCancellationReasonSubmitted", "onCancellationReasonSubmitted()V", 0, 0), 22);
                case 1:
                    OfferViewModel offerViewModel = (OfferViewModel) obj2;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(offerViewModel);
                    // launch returns at once, so both analytics events are tracked without waiting
                    // for the IO work to finish.
                    BuildersKt.launch$default(scope, Dispatchers.getIO(), null, new OfferViewModel.OfferSelectedSuspend(offerViewModel, null), 2, null);
                    ErrorState errorState = offerViewModel.errorState;
                    ViewModelAnalyticsKt.trackAsync(offerViewModel, errorState, EtaViewedEvent2.INSTANCE);
                    ViewModelAnalyticsKt.trackAsync(offerViewModel, errorState, VehicleTypeUpdatedEvent.INSTANCE);
                    return Unit.INSTANCE;
                default:
                    String str = (String) obj;
                    // JSONObject.get throws JSONException for a missing key, which reaches the
                    // caller through sneakyThrow; for {"a":1} and key "a" the result is the pair
                    // ("a", "1").
                    return new Pair(str, ((JSONObject) obj2).get(str).toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
