/*
 * Lets one Function1 class serve several unrelated callbacks, chosen by the integer type given at
 * construction. invoke switches on that type, casts owner and the argument to the classes that
 * branch expects, and runs the matching action. Most branches post an event, forward the value, or
 * update a view model, and return Unit. The default branch instead returns a String looked up by
 * index. A mismatch between type and the real class of owner or argument fails with a
 * ClassCastException at the cast.
 */
package app.coupon;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.q0_2;

import com.belronex.core.presentation.AddressFieldType;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivityEvent;

import app.ui.common.NoButtonStyle;

import composables.HiddenState;

import app.core.Event;

import driverdetails.DriverDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.booking.offer.AddressChangeJob;
import app.booking.offer.OfferViewModel;

import app.parcel.GooglePayMethod;
import app.parcel.PaymentMethod2;

import app.prebooking.PrebookingPaymentAuthorizationViewModel;

public final class CouponCallbackAdapter implements Function1 {
    /**
     * Picks the branch: 0 to 4 are handled explicitly, and any other value falls through to the
     * default lookup.
     */
    public final int type;
    /**
     * Receiver of the action; its required class depends on type, so the pair must be chosen
     * together.
     */
    public final Object owner;

    public CouponCallbackAdapter(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        switch (this.type) {
            case 0:
                ((CouponListViewModelBase) this.owner).statusMessageEvents.postValue(new Event<>(NoButtonStyle.NONE));
                return Unit.INSTANCE;
            case 1:
                String it = (String) object;
                // A null string throws here, before anything is forwarded to the owner function.
                Intrinsics.checkNotNullParameter(it, "it");
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.i_2.c_2 c_2Var = new com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.i_2.c_2(it);
                ((Function1) this.owner).invoke(c_2Var);
                return Unit.INSTANCE;
            case 2:
                Event event = (Event) object;
                OfferFragment offerFragment = (OfferFragment) this.owner;
                BookingActivityEvent.OnMarkerSelectedEvent onMarkerSelectedEvent = (BookingActivityEvent.OnMarkerSelectedEvent) event.getContent();
                // Event content may be null, in which case nothing is launched and Unit is still
                // returned.
                if (onMarkerSelectedEvent != null) {
                    OfferViewModel offerViewModel = offerFragment.getOfferViewModel();
                    offerViewModel.getClass();
                    AddressFieldType addressFieldType = onMarkerSelectedEvent.addressFieldType;
                    l2.a_2 scope = q0_2.a(offerViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launches the address-change job in the view model's scope on the IO
                    // dispatcher, carrying the marker's address field type; the default dispatcher
                    // fetched just above is not passed.
                    Gm.h_2.b(scope, Dispatchers.getIO(), null, new AddressChangeJob(offerViewModel, addressFieldType, null), 2);
                }
                return Unit.INSTANCE;
            case 3:
                PaymentMethod2 paymentMethod2 = (PaymentMethod2) object;
                PrebookingPaymentAuthorizationViewModel prebookingPaymentAuthorizationViewModel = (PrebookingPaymentAuthorizationViewModel) this.owner;
                prebookingPaymentAuthorizationViewModel.changePaymentMethod(paymentMethod2);
                // Clears the processing flag only after the new method is applied, so the flag
                // stays set while the change runs.
                prebookingPaymentAuthorizationViewModel.setProcessing(false);
                return Unit.INSTANCE;
            case 4:
                GooglePayMethod paymentMethod = (GooglePayMethod) object;
                ((DriverDetailsViewModel) this.owner).onPaymentMethodChanged(paymentMethod);
                return Unit.INSTANCE;
            default:
                // Unboxing a null argument throws a NullPointerException before the list is read.
                int index = (Integer) object;

                return (String) ((HiddenState) this.owner).items.get(index);
        }
    }
}
