/*
 * Bundles four zero-argument actions behind one Function0: invoke switches on the stored case
 * number and casts the stored target to the type that case needs. Cases 0 to 2 act for their side
 * effects and return Unit. The default case instead returns the launch arguments that an
 * AddressElementActivity carries in its intent.
 */
package app.dialog.events;

import android.content.Intent;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.booking.offer.OfferViewModel;
import app.screens.caltarix.BaseRequestViewModel;

public final class AddressIntentDispatch implements Function0 {
    public final int type;
    public final Object target;

    public AddressIntentDispatch(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // The positive callback is optional and read when invoke runs; null means nothing
                // is called.
                Function0<Unit> callback = ((BaseDialogEvent) obj).getOnPositive();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                BaseRequestViewModel baseRequestViewModel = (BaseRequestViewModel) obj;
                // Clears the name to the empty string, then calls updateSubmitState after the
                // change.
                baseRequestViewModel.setName("");
                baseRequestViewModel.updateSubmitState();
                return Unit.INSTANCE;
            case 2:
                OfferViewModel offerViewModel = (OfferViewModel) obj;
                // The flag is set before sendBookingRequest runs, so that call sees it as true.
                offerViewModel.isPaymentRequested = true;
                offerViewModel.pendingAcknowledgement.postValue(null);
                offerViewModel.sendBookingRequest();
                return Unit.INSTANCE;
            default:
                int i = AddressElementActivity.l;
                Intent intent = ((AddressElementActivity) obj).getIntent();
                // The arguments are read as a Parcelable extra under the contract's fixed key;
                // when absent this case throws IllegalArgumentException rather than returning
                // null.
                AddressElementActivityContract.a_2 args = (AddressElementActivityContract.a_2) intent.getParcelableExtra("com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_args");
                if (args != null) {
                    return args;
                }
                throw new IllegalArgumentException("Required value was null.");
        }
    }
}
