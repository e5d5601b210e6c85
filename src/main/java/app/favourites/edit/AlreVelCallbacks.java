/*
 * No-argument callback that uses kind to pick one of six unrelated actions on the captured owner.
 * These are deleting the edit screen's favourite, starting the fleets coroutine for an offer view
 * model, setting a Boolean state to true, wrapping an activity in a ChallengeActivityHolder,
 * running a captured function, or opening a shared preferences file. The owner's type must match
 * the kind, or the cast throws ClassCastException.
 */
package app.favourites.edit;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import app.booking.offer.FleetsSecondCoroutineKt;
import app.booking.offer.OfferViewModel;
import dispatchers.DispatcherConstants;
import android.content.Context;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.favourites.alrevel.AlreVelFragment;
import com.stripe.android.stripe3ds2.views.c_2;
import app.challenge.host.ChallengeActivityHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AlreVelCallbacks implements Function0 {

    public final int kind;

    public final Object owner;

    public AlreVelCallbacks(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (kind) {
            case 0:
                AlreVelViewModel editfavouriteviewmodel = ((AlreVelFragment) obj).getViewModel();
                DomainFavourite domainfavourite = editfavouriteviewmodel.getFavourite();
                // Without a favourite nothing happens: no view state change and no coroutine.
                if (domainfavourite != null) {
                    // The view state is set to 2 before the delete is launched, so it is already
                    // in place while the delete runs.
                    editfavouriteviewmodel.setViewState(2);
                    // The delete runs on the IO dispatcher in the view model's scope. When the job
                    // ends for any reason, including failure or cancellation, ElnoViaCallbacks
                    // kind 0 posts a status event with no button.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(editfavouriteviewmodel), DispatcherConstants.io, CoroutineStart.DEFAULT,
                            (scope, continuation) -> editfavouriteviewmodel.deleteFavourite(domainfavourite, (Continuation) continuation)).invokeOnCompletion(new ElnoViaCallbacks(editfavouriteviewmodel, 0));
                }
                return Unit.INSTANCE;
            case 1:
                OfferViewModel offerviewmodel = (OfferViewModel) obj;
                // The job is not kept, so it runs until it finishes or the view model's scope is
                // cancelled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(offerviewmodel), DispatcherConstants.io, CoroutineStart.DEFAULT,
                        (scope, continuation) -> FleetsSecondCoroutineKt.fleetsSecondCoroutine(offerviewmodel, (Continuation) continuation));
                return Unit.INSTANCE;
            case 2:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                FragmentActivity fragmentactivityRequireActivity = ((c_2) obj).requireActivity();
                // requireActivity throws when there is no attached activity, so the holder is only
                // built around a real activity.
                Intrinsics.checkNotNullExpressionValue(fragmentactivityRequireActivity, "requireActivity(...)");
                return new ChallengeActivityHolder(fragmentactivityRequireActivity);
            case 4:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                // Returns the preferences file with this fixed name, opened in private mode.
                return ((Context) obj).getSharedPreferences("PaymentSheet_LinkStore", Context.MODE_PRIVATE);
        }
    }
}
