/*
 * A Function1 used for completion and event callbacks, with kind choosing the branch. 0 ends a
 * coupon removal on OfferCouponListViewModel, and 1 follows a payment method selection on
 * PaymentMethodListViewModel. Any other value handles a tip event for DriverDetailsFragment.
 * DriverTrackingAction attaches kinds 0 and 1 through invokeOnCompletion.
 */
package app.promocodes;

import app.core.Event;
import app.coroutines.BuildersKt;
import app.coroutines.MainDispatchers;
import app.coroutines.scheduling.DispatcherConstants;
import app.coroutines.scheduling.DispatcherGroup;
import app.coroutines.scope.CoroutineScopeOwner;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.paymentmethodlist.PaymentMethodListViewModel;
import app.tips.Defaults;

import androidx.lifecycle.ViewModelKt;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

import driverdetails.DriverDetailsViewModel;
import driverdetails.TipSelectedContinuation;

import kotlin.jvm.functions.Function1;

public final class DriverFragmentHandler implements Function1 {
    public final Object target;
    public final int kind;
    
    public DriverFragmentHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object p1) {
        switch(kind) {
            case 0: {
                // onRemoveCouponCompleted is called whatever Throwable, or null, arrives.
                Throwable error = (Throwable) p1;
                ((OfferCouponListViewModel) target).onRemoveCouponCompleted();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) p1;
                ((PaymentMethodListViewModel) target).onRetry.invoke();
                // onRetry always runs first; onBack is invoked only when canAddCard() is true, and
                // onBack must be a Function0 for the cast.
                if (((PaymentMethodListViewModel) target).canAddCard()) {
                    ((Function0) ((PaymentMethodListViewModel) target).onBack).invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Event event = (Event) p1;
                Defaults tip = (Defaults) event.getContent();
                // Null content skips the launch; non-null content must be a Defaults or the cast
                // above throws.
                if (tip != null) {
                    DriverDetailsViewModel vm = ((DriverDetailsFragment) target).getDriverDetailsViewModel();
                    CoroutineScopeOwner scope = ViewModelKt.getViewModelScope(vm);
                    DispatcherGroup dispatcher = MainDispatchers.DEFAULT;
                    // TipSelectedContinuation runs in the view model's scope on
                    // DispatcherConstants.IO and receives only the view model.
                    BuildersKt.launch(scope, DispatcherConstants.IO, null, new TipSelectedContinuation(vm, null), 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
