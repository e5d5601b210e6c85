/*
 * Packs several unrelated zero-argument actions into one Function0: the constructor stores a
 * target and a case number, and invoke switches on that number, casts the target to the type that
 * case expects and runs it. Cases 0 to 3 act for their side effects and return Unit, while any
 * other number returns field i of an AddressElementActivity. A target of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package app.dialog.events;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import analytics.events2.CoverageDispatchErrorViewedBookingScreenEvent;
import app.booking.offer.OfferViewModel;
import app.screens.caltarix.BaseRequestViewModel;
import app.ui.common.ViewModelAnalyticsKt;

public final class AddressActionDispatch implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 falls through to the default branch.
     */
    public final int type;
    public final Object target;

    public AddressActionDispatch(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // The close callback is read at invoke time and is optional, so a null one is
                // skipped and the action still returns Unit.
                Function0<Unit> callback = ((PromptCallbacks) obj).onClose;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                BaseRequestViewModel baseRequestViewModel = (BaseRequestViewModel) obj;
                // Sets the phone digits to the literal "0" before updateSubmitState runs, so that
                // call sees the new value.
                baseRequestViewModel.setPhoneDigits("0");
                baseRequestViewModel.updateSubmitState();
                return Unit.INSTANCE;
            case 2:
                OfferViewModel offerViewModel = (OfferViewModel) obj;
                ViewModelAnalyticsKt.trackEvent(offerViewModel, offerViewModel.eventTracker, CoverageDispatchErrorViewedBookingScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((Function1) obj).invoke(com.stripe.android.customersheet.d_2.h_2.a);
                return Unit.INSTANCE;
            default:
                return ((AddressElementActivity) obj).i;
        }
    }
}
