/*
 * Zero-argument callback whose mode selects one of five actions, each casting the shared source to
 * its own type. It can dispatch a fixed view action to a wrapped handler, track a favourite-limit
 * dialog view, build a value with v0_2.b from state, post a generic error dialog, or read the
 * launch args of PaymentSheetActivity.
 */
package app.payment.cvc;

import analytics.events.FavouriteLimitDialogViewedEvent;

import Wm.v0_2;
import Wm.x0_2;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetContractV2;

import java.util.ArrayList;

import kotlin.Unit;

import app.analytics.EventTracking;
import app.core.Event;
import app.favourite.confirm.ConfirmFavouriteViewModel;
import driverdetails.DriverDetailsViewModel;
import app.dialog.events.GenericDialogErrorEvent;

public final class PaymentSheetResultSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object source;

    public PaymentSheetResultSupplier(Object obj, int mode) {
        this.mode = mode;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ArrayList list = null;
        Object obj = this.source;
        switch (this.mode) {
            case 0:
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.i_2.a_2 viewAction = com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.i_2.a_2.a;
                ((kotlin.jvm.functions.Function1) obj).invoke(viewAction);
                return Unit.INSTANCE;
            case 1:
                ConfirmFavouriteViewModel confirmFavouriteViewModel = (ConfirmFavouriteViewModel) obj;
                // The view model and its addressUseCase are passed to EventTracking together with
                // the event.
                EventTracking.track(confirmFavouriteViewModel, confirmFavouriteViewModel.addressUseCase, FavouriteLimitDialogViewedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                x0_2 state = (x0_2) obj;
                // list stays null unless state.b is non-null, in which case it is an empty
                // ArrayList. So v0_2.b receives either null or an empty list, never a filled one.
                if (state.b != null) {
                    list = new ArrayList(0);
                }
                return v0_2.b(list);
            case 3:
                ((DriverDetailsViewModel) obj).dialogEvents.postValue(new Event(new GenericDialogErrorEvent(null, 3)));
                return Unit.INSTANCE;
            default:
                int ignored = PaymentSheetActivity.n;
                // A null value from m.getValue() is not returned; the branch throws
                // IllegalArgumentException instead.
                PaymentSheetContractV2.a_2 args = (PaymentSheetContractV2.a_2) ((PaymentSheetActivity) obj).m.getValue();
                if (args != null) {
                    return args;
                }
                throw new IllegalArgumentException("Required value was null.");
        }
    }
}
