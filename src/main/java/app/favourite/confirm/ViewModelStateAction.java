/*
 * No-argument callback acting on one target whose type depends on kind. Kind 0 tracks a
 * FavouriteLimitDialogViewedEvent through the ConfirmFavouriteViewModel and its addressUseCase.
 * Kind 1 invokes a ChallengeFactorySupplier. Kind 2 returns a dialog state rather than Unit. Any
 * other kind passes ChallengeTasks.Signal to v0 on the target and then calls w0.
 */
package app.favourite.confirm;

import analytics.events.FavouriteLimitDialogViewedEvent;

import app.ui.common.ViewModelAnalyticsKt;

import challenges.ChallengeTasks;

import app.deliveryorder.ChallengeFactorySupplier;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import states.DialogState;
import app.state2.StateHolder;
import app.state.StateSource;

public final class ViewModelStateAction implements Function0 {
    public final int kind;
    /**
     * Its required type follows kind: ConfirmFavouriteViewModel for 0, ChallengeFactorySupplier
     * for 1, StateHolder for 2, and the k type otherwise.
     */
    public final Object target;

    public ViewModelStateAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ConfirmFavouriteViewModel confirmFavouriteViewModel = (ConfirmFavouriteViewModel) target;
                ViewModelAnalyticsKt.trackAsync$default(confirmFavouriteViewModel, confirmFavouriteViewModel.addressUseCase, FavouriteLimitDialogViewedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                int primaryButtonValue = PrimaryButton.w;
                ((ChallengeFactorySupplier) target).invoke();
                return Unit.INSTANCE;
            case 2:
                StateSource source = ((StateHolder) target).source;
                // A StateHolder without a source yields DialogState.DEFAULT instead of failing, so
                // callers always get a state.
                return source != null ? source.currentState() : DialogState.DEFAULT;
            default:
                ChallengeTasks.Signal signal = ChallengeTasks.Signal.INSTANCE;
                com.stripe.android.paymentsheet.k sheet = (com.stripe.android.paymentsheet.k) target;
                // v0 receives the signal before w0 is called, and the calls are made in that
                // order.
                sheet.v0(signal);
                sheet.w0();
                return Unit.INSTANCE;
        }
    }
}
