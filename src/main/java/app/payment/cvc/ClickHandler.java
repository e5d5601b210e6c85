/*
 * Single-argument callback with four behaviours chosen by mode. It can forward a string to a
 * wrapped function, act on a tapped favourites row, show a dialog for a booking acknowledgement,
 * or post an entered pairing code. Mode 1 maps the row index to a favourite id and finds the
 * matching domain favourite. It then passes a new DeleteSelectedCoroutine to Gm.h_2.b with the IO
 * dispatcher and posts a delete-requested event. Mode 2 takes its dialog text from the action's
 * error when one is present, and otherwise from fixed assign-booking strings.
 */
package app.payment.cvc;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.lifecycle.q0_2;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.favourites.ui.DeleteSelectedCoroutine;
import app.favourites.ui.FavouriteListModel;
import app.booking.domain.AcknowledgeBookingAction;
import app.booking.offer.ProviderLambda;
import app.core.Event;
import app.dialog.ConfirmationDialog;
import app.profile.DispatchAction;
import app.ui.ChallengeLifecycleAction;
import app.settings.ui.PairingCodeValidationViewModel;
import error.AppError;

public final class ClickHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object source;

    public ClickHandler(Object obj, int mode) {
        this.mode = mode;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2 = this.source;
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                // A null argument throws here, before the wrapped function runs.
                Intrinsics.checkNotNullParameter(str, "it");
                ((kotlin.jvm.functions.Function1) obj2).invoke(str);
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) obj).intValue();
                FavouritesListViewModel favouritesListViewModel = (FavouritesListViewModel) obj2;
                List<FavouriteListModel> value = favouritesListViewModel.rows.getValue();
                // A null rows value yields no model and nothing happens. An index outside the list
                // throws IndexOutOfBoundsException from get.
                FavouriteListModel favouriteListModel = value != null ? (FavouriteListModel) value.get(intValue) : null;
                if (favouriteListModel != null) {
                    String id = favouriteListModel.getId();
                    if (id != null) {
                        // Linear search for the first favourite whose id equals the row's id. Null
                        // entries compare as a null id, so they never match the non-null id.
                        Iterator it = ((Iterable) favouritesListViewModel.getAllFavourites()).iterator();
                        DomainFavourite domainFavourite;
                        do {
                            if (!it.hasNext()) {
                                // Reaching the end of the list sets obj to null, which skips the
                                // rest of the branch.
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            domainFavourite = (DomainFavourite) obj;
                        } while (!Intrinsics.areEqual(domainFavourite != null ? domainFavourite.getId() : null, id));
                        DomainFavourite domainFavourite2 = (DomainFavourite) obj;
                        if (domainFavourite2 != null) {
                            l2.a_2 scope = q0_2.a(favouritesListViewModel);
                            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            // The event is posted right after this call returns, without waiting
                            // for the DeleteSelectedCoroutine.
                            Gm.h_2.b(scope, Dispatchers.getIO(), null, new DeleteSelectedCoroutine(favouritesListViewModel, domainFavourite2, null), 2);
                            // The event wraps the same domain favourite that was handed to the
                            // coroutine.
                            favouritesListViewModel.deleteEvents.postValue(new Event(new FavouritesListViewModel.FavouriteDeleteRequestedEvent(domainFavourite2)));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                AcknowledgeBookingAction acknowledgeBookingAction = (AcknowledgeBookingAction) obj;
                // A null action shows no dialog.
                if (acknowledgeBookingAction != null) {
                    OfferFragment offerFragment = (OfferFragment) obj2;
                    AppError appError = acknowledgeBookingAction.appError;
                    // With an error, the dialog shows the error's display title and message as
                    // literal text. Without one, it uses the assign-booking title and message
                    // resources. Both dialogs pass the same raw resource id and R.string.accept,
                    // but they attach different callbacks built from the action.
                    if (appError != null) {
                        Context context = offerFragment.getContext();
                        new ConfirmationDialog(context, appError.displayTitle, null, appError.displayMessage, null, null, Integer.valueOf(2131951867), new DialogActionSupplier(acknowledgeBookingAction, 2), null, Integer.valueOf(R.string.accept), new DispatchAction(acknowledgeBookingAction, 3), null, null, null, 14644).show();
                    } else {
                        Context context = offerFragment.getContext();
                        new ConfirmationDialog(context, null, Integer.valueOf(R.string.assign_booking_title), null, Integer.valueOf(R.string.assign_booking_message), null, Integer.valueOf(2131951867), new ChallengeLifecycleAction(acknowledgeBookingAction, 1), null, Integer.valueOf(R.string.accept), new ProviderLambda(acknowledgeBookingAction, 0), null, null, null, 14634).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                String code = (String) obj;
                // A null code throws before anything is posted; otherwise the code is posted to
                // pairingCode, which works from any thread.
                Intrinsics.checkNotNullParameter(code, "code");
                ((PairingCodeValidationViewModel) obj2).pairingCode.postValue(code);
                return Unit.INSTANCE;
        }
    }
}
