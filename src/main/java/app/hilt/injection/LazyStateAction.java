/*
 * A Function0 whose invoke picks one of five actions by kind, and target must have the type that
 * branch casts to. Kind 0 returns a payment fragment's shared view model factory. Kinds 1 to 3
 * start work on a view model and return Unit. Any other kind sets a MutableState to true.
 */
package app.hilt.injection;

import app.about.AboutViewModel;
import app.about.AboutViewModelTermsClick;
import app.booking.offer.OfferViewModel;
import app.booking.offer.OfferViewState;
import app.injection.ViewModelFactory;
import booking2.SelectionViewModel;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.q0_2;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

import common.CoroutineBuilders;
import common.MainDispatchers;
import app.state2.StateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;
import scope.CoroutineScopeOwner;

public final class LazyStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public LazyStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ViewModelFactory f = ((BasePaymentAuthorizationFragment) target).sharedViewModelFactory;
                if (f == null) {
                    // An unset factory throws an uninitialized-property error instead of returning
                    // null.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedViewModelFactory");
                    throw null;
                }
                return f;
            }
            case 1: {
                int i = AboutActivity.DEFAULT_VALUE;
                AboutViewModel viewModel = ((AboutActivity) target).getViewModel();
                CoroutineScopeOwner scope = q0_2.a(viewModel);
                DispatcherGroup dispatchers = MainDispatchers.DEFAULT;
                // Launches AboutViewModelTermsClick on the CoroutineScopeOwner obtained from the
                // about view model, using DispatcherConstants.DEFAULT_CONTEXT.
                CoroutineBuilders.launch(scope, DispatcherConstants.DEFAULT_CONTEXT, null, new AboutViewModelTermsClick(viewModel, null), 2);
                return Unit.INSTANCE;
            }
            case 2: {
                OfferViewModel viewModel = (OfferViewModel) target;
                viewModel.submitRequested.postValue(Boolean.FALSE);
                viewModel.setSubmitting(false);
                StateHolder sh;
                Object prev, next;
                // Read, copy and compareAndSet are retried until no other writer changed uiState
                // in between, so concurrent updates are not overwritten.
                do {
                    sh = viewModel.uiState;
                    prev = sh.getValue();
                    next = OfferViewState.copy((OfferViewState) prev, null, false, false, false, null, null, null, null, null, null, null, null, 4087);
                } while (!sh.compareAndSet(prev, next));
                return Unit.INSTANCE;
            }
            case 3:
                ((SelectionViewModel) target).onStepCompleted(2);
                return Unit.INSTANCE;
            // Every kind outside 0 to 3 lands here, so an unknown kind also sets the state to
            // true.
            default: {
                Boolean b = Boolean.TRUE;
                ((MutableState) target).setValue(b);
                return Unit.INSTANCE;
            }
        }
    }
}
