/*
 * Packs four no-argument bodies, chosen by branch. Case 0 stops the payment view model and saves
 * the current booking id under a preference key. Case 1 reads the form activity's launch arguments
 * from its intent extras. Case 2 sends a swipe event to the owner function. Any other branch hands
 * the address handler either a value built from the current text or null.
 */
package app.presentation.tip;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;

import app.booking.domain.Booking2;

import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;
import com.stripe.android.paymentelement.embedded.form.FormActivity;
import com.stripe.android.paymentelement.embedded.form.FormContract;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction0 implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final Object owner;

    public SwitchFunction0(Object receiver, int arity) {
        this.branch = arity;
        this.owner = receiver;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                BookingPaymentViewModel vm = ((DalleLorTripFragment) owner).getViewModel();
                // onStop runs first, even when no booking id turns out to be available.
                vm.onStop();
                Booking2 bd = vm.bookingDetails;
                String bookingId = null;
                if (bd != null) {
                    // A missing booking leaves bookingId null, and then nothing is saved.
                    bookingId = bd.id;
                }
                // Remember the booking so the tip prompt is not shown again
                if (bookingId != null){
                    vm.preferences.save("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", bookingId, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int fs = FormActivity.m;
                Intent intent = ((FormActivity) owner).getIntent();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                Bundle extras = intent.getExtras();
                Object result = null;
                if (extras != null) {
                    result = (FormContract.a_2) J1.b_2.a(extras, "extra_activity_args", FormContract.a_2.class);
                }
                // Returns null when the intent carries no extras.
                return result;
            }
            case 2: {
                Function1 event = (Function1) owner;
                com.stripe.android.customersheet.d_2.i_2 swipe;
                swipe = com.stripe.android.customersheet.d_2.i_2.a;
                event.invoke(swipe);
                return Unit.INSTANCE;
            }
            default: {
                com.stripe.android.paymentsheet.addresselement.n_2 this_ = ((com.stripe.android.paymentsheet.addresselement.n_2) owner);
                zj.a_2 back = null;
                Jm.V_2 stateFlow = this_.s;
                // Blank text, meaning empty or whitespace only such as "  ", leaves back null, so
                // k0 receives null.
                if (!kotlin.text.StringsKt.isBlank((CharSequence) stateFlow.i.getValue())) {
                    back = new zj.a_2(null, new com.stripe.android.paymentsheet.l_2.a_2((String) stateFlow.i.getValue(), 59), null, 13);
                }
                ((com.stripe.android.paymentsheet.addresselement.n_2) this_).k0(back);
                return Unit.INSTANCE;
            }
        }
    }
}
