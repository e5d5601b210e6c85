/*
 * Packs seven no-argument bodies into one Function0, picked by branch, with owner cast per case.
 * Case 0 marks the trip screen state and then launches payment processing on the IO dispatcher.
 * Other cases return a view model factory, build form or provider values, send a sheet event, or
 * force an expanded address form.
 */
package app.presentation.tip;

import kotlin.Unit;

import app.injection.ViewModelFactory;

import androidx.lifecycle.q0_2;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;
import com.stripe.android.paymentelement.embedded.form.FormActivity;

import kotlin.jvm.functions.Function1;

public final class DeferredSwitchFunction0 implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final Object owner;

    public DeferredSwitchFunction0(Object receiver, int arity) {
        this.branch = arity;
        this.owner = receiver;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                BookingPaymentViewModel vm = ((DalleLorTripFragment) owner).getViewModel();
                Jm.j0_2 flow = vm.uiState;
                Object dalleLorTripScreenState;
                // Retry the compare-and-set until the state update is applied
                while (!flow.h(dalleLorTripScreenState = flow.getValue(), DalleLorTripScreenState.copy((DalleLorTripScreenState) dalleLorTripScreenState, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, true, null, null, 229375))) {
                }
                // The launch happens only after the compare-and-set succeeds, so processing starts
                // once the flag is already in uiState.
                Gm.h_2.b(q0_2.a(vm), kotlinx.coroutines.Dispatchers.getIO(), null, new ProcessPaymentCoroutine(vm, null), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                ViewModelFactory<BookingViewModel> viewModelFactory = ((EditPrebookingConfirmationFragment) owner).viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                } else {
                    // This call always throws, so the throw below is never reached; an unset
                    // factory fails with the name sharedViewModelFactory.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedViewModelFactory");
                    throw null;
                }
            }
            case 2: {
                int fs = FormActivity.m;
                return new com.stripe.android.paymentelement.embedded.form.d_2.a_2(new Sm.m_2((FormActivity) owner, 2));
            }
            case 3: {
                // Calls the provider's get() each time and passes its i field with the string
                // pk_live and false.
                return Dm.u_2.o(((Th.m_2) ((dagger.internal.Provider) owner).get()).i, "pk_live", false);
            }
            case 4: {
                Function1 event = (Function1) owner;
                com.stripe.android.customersheet.d_2.c_2 cta;
                cta = com.stripe.android.customersheet.d_2.c_2.a;
                event.invoke(cta);
                return Unit.INSTANCE;
            }
            case 5: {
                return ((vk.i_2) owner).a.c();
            }
            default: {
                com.stripe.android.paymentsheet.addresselement.n_2 this_ = ((com.stripe.android.paymentsheet.addresselement.n_2) owner);
                // Records TRUE under force_expanded_form first, then passes a value built from the
                // current s.i text to k0 unconditionally, unlike the back handler, which passes
                // null for blank text.
                this_.j.a(Boolean.TRUE, "force_expanded_form");
                ((com.stripe.android.paymentsheet.addresselement.n_2) this_).k0(new zj.a_2(null, new com.stripe.android.paymentsheet.l_2.a_2((String) this_.s.i.getValue(), 59), null, 13));
                return Unit.INSTANCE;
            }
        }
    }
}
