/*
 * Runs one of three deferred actions on an untyped target, picked by kind, and returns Unit. Kind
 * 0 stops the favourites list view model. Kind 1 starts work for a launcher flow coordinator in a
 * new coroutine scope on the IO dispatcher. Every other kind sends a fixed event to a payment
 * sheet object. The target's runtime type must suit the kind, or the cast throws
 * ClassCastException.
 */
package app.favourites.ui;

import kotlin.Unit;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import app.navigation6.LauncherFlowCoordinatorImpl;
import app.navigation6.DeprecationNoticeStepContinuation;

import dispatchers.DispatcherConstants;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DeferredActionRunner implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public DeferredActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
	public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((FavouritesListViewModel) target).onStop();
                return Unit.INSTANCE;
            case 1:
                DispatcherConstants dispatcherGroup = DispatcherConstants.INSTANCE;
				Gm.h_2.b(CoroutineScopeKt.CoroutineScope(DispatcherConstants.io), null, null, new DeprecationNoticeStepContinuation((LauncherFlowCoordinatorImpl) target), 3);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, such as 2, lands here.
            default:
                com.stripe.android.paymentsheet.k stripePaymentSheet = (com.stripe.android.paymentsheet.k) target;
                Gj.f_2.c_2 event = Gj.f_2.c_2.i;
				stripePaymentSheet.v0(event);
                stripePaymentSheet.w0();
                return Unit.INSTANCE;
        }
    }
}
