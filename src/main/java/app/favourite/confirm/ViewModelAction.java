/*
 * No-argument callback whose action depends on kind, and the owner must be the matching view model
 * or the cast fails. Kind 0 posts false to the ConfirmFavouriteViewModel's showConfirm. Kind 1
 * posts a fresh GenericDialogErrorEvent wrapped in an Event to the EditPrebookingViewModel. Any
 * other kind launches the vias-editing coroutine on a DriverDetailsViewModel. Each branch returns
 * Unit.
 */
package app.favourite.confirm;


import app.core.Event;
import app.dialog.events.GenericDialogErrorEvent;
import app.prebooking.EditPrebookingViewModel;
import app.ui.common.BaseViewModel;

import driverdetails.DriverDetailsViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewModelAction implements Function0 {
    public final int kind;
    /**
     * Kind 0 needs a ConfirmFavouriteViewModel, kind 1 needs an EditPrebookingViewModel, and every
     * other value needs a DriverDetailsViewModel.
     */
    public final BaseViewModel owner;

    public ViewModelAction(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConfirmFavouriteViewModel) this.owner).getShowConfirm().postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((EditPrebookingViewModel) this.owner).getMessageEvents().postValue(new Event(new GenericDialogErrorEvent()));
                return Unit.INSTANCE;
            default:
                DriverDetailsViewModel driverDetailsViewModel = (DriverDetailsViewModel) this.owner;
                // Throws NullPointerException if the owner is null, before anything is launched.
                driverDetailsViewModel.getClass();
                // Launches the via-editing coroutine in the view model's scope, so it is cancelled
                // with the view model.
                // The short-named scope and launch are kotlinx's; the via editing is the suspend editVias.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(driverDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> driverdetails.EditViasContinuationKt.editVias(driverDetailsViewModel, (kotlin.coroutines.Continuation) continuation));
                // The launched job is not kept, and Unit is returned without waiting for the
                // editing to finish.
                return Unit.INSTANCE;
        }
    }
}
