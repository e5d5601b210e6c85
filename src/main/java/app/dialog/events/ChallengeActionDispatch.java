/*
 * Holds eight zero-argument actions behind one Function0, chosen by the case number passed to the
 * constructor. invoke casts the stored target to the type the chosen case expects. Cases 0, 1, 2,
 * 4, 5 and 6 run side effects and return Unit, while case 3 and the default case build and return
 * a new object from the target.
 */
package app.dialog.events;

import androidx.compose.runtime.MutableState;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import analytics.events2.NoOffersErrorViewedEvent;
import app.booking.offer.OfferViewModel;
import app.chat5.MessageInputController;
import app.ui.common.ViewModelAnalyticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChallengeActionDispatch implements Function0 {
    public final int type;
    public final Object target;

    public ChallengeActionDispatch(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // Runs the neutral-button callback only when one is set; a null callback makes
                // this case a no-op that still returns Unit.
                Function0<Unit> callback = ((BaseDialogEvent) obj).getOnNeutral();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                OfferViewModel offerViewModel = (OfferViewModel) obj;
                ViewModelAnalyticsKt.trackEvent(offerViewModel, offerViewModel.eventTracker, NoOffersErrorViewedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                // Builds a fresh object from four fields of the target on every call; nothing is
                // cached, so repeated invokes return distinct instances.
                com.stripe.android.stripe3ds2.views.c_2 fragment = (com.stripe.android.stripe3ds2.views.c_2) obj;
                ek.f_2 handler = fragment.n;
                bk.d_2 reporter = fragment.m;
                Gm.E_2 context = fragment.q;
                ek.O_2 timer = fragment.k;
                return new com.stripe.android.stripe3ds2.views.b_2.a_2(handler, timer, reporter, context);
            case 4:
                ((MessageInputController) obj).show();
                return Unit.INSTANCE;
            case 5:
                ((Function0) obj).invoke();
                // The target here is itself a Function0; its own return value is dropped and Unit
                // is returned instead.
                return Unit.INSTANCE;
            case 6:
                ManageActivity manageActivity = (ManageActivity) obj;
                // The static helper is called with the activity before finish is requested.
                ManageActivity.m(manageActivity);
                manageActivity.finish();
                return Unit.INSTANCE;
            default:
                int i = GooglePayPaymentMethodLauncherActivity.l;
                return sj.b_2.a_2.a((GooglePayPaymentMethodLauncherActivity) obj);
        }
    }
}
