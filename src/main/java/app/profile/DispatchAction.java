/*
 * Runs one of nine small no-argument actions, chosen by the kind given at construction, against a
 * target object whose expected type depends on that kind. invoke casts the target to that type, so
 * a kind paired with a target of another type fails with ClassCastException. Most branches act
 * through the target's own members, such as posting dialog events, calling stored callbacks,
 * updating a state holder or launching coroutines, and return Unit. Kinds 2, 5 and 7 instead
 * return a value computed from the target: onResume's result, a view-model factory, or a boolean.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;

import app.booking.domain.AcknowledgeBookingAction;
import app.core.Event;
import app.dialog.events.DeleteAccountConfirmationEvent;
import app.dialog.events.GenericDialogErrorEvent;
import app.favourites.ui.FavouriteListActionModel;
import app.prebooking.PrebookingPaymentAuthorizationViewModel;

import challenge.ChallengeViewModelBase;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivityViewModel;

import kotlinx.coroutines.BuildersKt;
import coroutines.MainDispatchers;

import driverdetails.DriverDetailsScreenState;
import driverdetails.DriverDetailsViewModel;
import driverdetails.OpenChatContinuation;
import driverdetails.SendbirdViewState;

import app.state2.StateHolder;

import kotlin.jvm.functions.Function0;

import app.checkout.PairingFinalizationViewModelImpl;

import kotlin.Unit;

import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;

import scope.CoroutineScopeOwner;

import theme.ChallengeTheme;

import transaction.ChallengeLayout;
import transaction.ChallengeParameters;

/**
 * Shared no-argument action; {@code kind} selects which action runs on {@code target}.
 */
public final class DispatchAction implements Function0 {
    /**
     * Selects the branch in invoke; 0 through 7 each have their own case and any other value takes
     * the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                UserProfileViewModel profileViewModel = (UserProfileViewModel) obj;
                profileViewModel.getClass();
                CoroutineScopeOwner profileScope = ViewModelKt.getViewModelScope(profileViewModel);
                DispatcherConstants defaultDispatcher = MainDispatchers.defaultDispatcher;
                // Launches ProfileCoroutine in the view model's scope and, without waiting for it,
                // posts a delete-account confirmation event whose confirm callback is a function
                // reference to the view model's deleteAccount method.
                BuildersKt.launch(profileScope, DispatcherGroup.INSTANCE, null, new ProfileCoroutine(profileViewModel, null), 2);
                profileViewModel.dialogEvents.postValue(new Event<>(new DeleteAccountConfirmationEvent(new EventFunction1(0, profileViewModel, UserProfileViewModel.class, "deleteAccount", "deleteAccount()V", 0, 0))));
                return Unit.INSTANCE;
            case 1:
                // A null onClick makes this action do nothing and still return Unit.
                Function0<Unit> function0 = ((FavouriteListActionModel) obj).onClick;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                return ((ChallengeViewModelBase) obj).onResume();
            case 3:
                ((AcknowledgeBookingAction) obj).negativeAction.invoke();
                return Unit.INSTANCE;
            case 4:
                ((PrebookingPaymentAuthorizationViewModel) obj).dialogEvents.postValue(new Event<>(new GenericDialogErrorEvent(null, 3)));
                return Unit.INSTANCE;
            case 5:
                DispatcherGroup workContext = ChallengeActivity.WORK_CONTEXT;
                ChallengeActivity challengeActivity = (ChallengeActivity) obj;
                // Builds the challenge view-model factory from three values the activity exposes
                // through getValue, plus the class's shared WORK_CONTEXT; each getValue result is
                // cast to the type the factory expects.
                return new ChallengeActivityViewModel.Factory((ChallengeParameters) challengeActivity.challengeActionHandler.getValue(), (ChallengeLayout) challengeActivity.transactionTimer.getValue(), (ChallengeTheme) challengeActivity.errorReporter.getValue(), workContext);
            case 6:
                DriverDetailsViewModel driverDetailsViewModel = (DriverDetailsViewModel) obj;
                StateHolder stateHolder = driverDetailsViewModel.uiState;
                // Optimistic update loop: it reads the current screen state, builds a copy that
                // carries a copied sendbird state, and commits it only if compareAndSet still
                // finds that same value in the holder. Otherwise another writer got in first, and
                // the loop retries with the fresh state. The chat-opening coroutine is launched
                // only after a successful swap, so it starts once per invoke.
                while (true) {
                    Object value = stateHolder.getValue();
                    DriverDetailsScreenState currentState = (DriverDetailsScreenState) value;
                    SendbirdViewState sendbirdViewState = currentState.sendbirdState;
                    if (stateHolder.compareAndSet(value, DriverDetailsScreenState.copy$default(currentState, null, null, null, null, false, SendbirdViewState.copy$default(sendbirdViewState, false, false, 0, 3), null, 95))) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(driverDetailsViewModel), null, null, new OpenChatContinuation(driverDetailsViewModel, null), 3);
                        return Unit.INSTANCE;
                    }
                }
            case 7:
                // Returns true when the activity has a pickup item and false when pickupItem is
                // null.
                return ((BookingActivity) obj).pickupItem != null ? true : z;
            default:
                PairingFinalizationViewModelImpl pairingViewModel = (PairingFinalizationViewModelImpl) obj;
                // Clears the error dialog state by posting null before the location use case runs.
                pairingViewModel.errorDialogState.postValue(null);
                pairingViewModel.locationUseCase.invoke();
                return Unit.INSTANCE;
        }
    }
}
