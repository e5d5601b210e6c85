/*
 * Runs one of four unrelated actions, chosen by kind, against the object held in target, and
 * always returns Unit so it can serve as a Kotlin no-argument callback. run casts target without
 * checking, so each kind must be paired with the matching target type, or invoking it throws
 * ClassCastException.
 */
package app.about;

import app.coroutines.BuildersKt;
import app.coroutines.MainDispatchers;

import app.dispatchers.DispatcherConstants;
import app.dispatchers.DispatcherGroup;

import kotlin.Unit;

import app.booking.offer.OfferViewModel;
import app.booking.offer.PriceChangeConfirmedJob;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.q0_2;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

import app.coupon.cell.ActionableTextModel;

import kotlin.jvm.functions.Function0;

import app.scope.CoroutineScopeOwner;

public final class AboutAction implements Function0 {
    public final int kind;
    public final Object target;

    public AboutAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        // Kind 0 expects an AboutActivity, 1 an OfferViewModel, 2 an ActionableTextModel, and any
        // other value a MutableState.
        switch (this.kind) {
            case 0:
                int i = AboutActivity.DEFAULT_VALUE;
                ((AboutActivity) this.target).getViewModel().onStop();
                return Unit.INSTANCE;
            case 1:
                OfferViewModel offerViewModel = (OfferViewModel) this.target;
                // submitRequested is posted false before the job starts, and the Job returned by
                // launch is kept in bookingJob, replacing any earlier reference.
                offerViewModel.submitRequested.postValue(Boolean.FALSE);
                CoroutineScopeOwner scope = q0_2.a(offerViewModel);
                DispatcherGroup dispatcherGroup = MainDispatchers.dispatcher;
                offerViewModel.bookingJob = BuildersKt.launch(scope, DispatcherConstants.background, null, new PriceChangeConfirmedJob(offerViewModel, null), 2);
                return Unit.INSTANCE;
            case 2:
                ((ActionableTextModel) this.target).onClick.run();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
