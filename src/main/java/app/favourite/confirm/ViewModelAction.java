package app.favourite.confirm;

import androidx.lifecycle.q0_2;

import app.core.Event;
import app.dialog.events.GenericDialogErrorEvent;
import app.prebooking.EditPrebookingViewModel;
import app.ui.common.BaseViewModel;

import driverdetails.DriverDetailsViewModel;
import driverdetails.EditViasContinuation;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * One action class shared by several view models; kind picks the branch and owner must match its
 * cast, or a ClassCastException follows.
 */
public final class ViewModelAction implements Function0 {
    public final int kind;
    public final BaseViewModel owner;

    public ViewModelAction(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConfirmFavouriteViewModel) this.owner).showConfirm.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((EditPrebookingViewModel) this.owner).messageEvents.postValue(new Event(new GenericDialogErrorEvent(null, 3)));
                return Unit.INSTANCE;
            default:
                DriverDetailsViewModel driverDetailsViewModel = (DriverDetailsViewModel) this.owner;
                driverDetailsViewModel.getClass();
                // Launches the via-editing coroutine in the view model's scope, so it is cancelled
                // with the view model.
                BuildersKt.launch$default(q0_2.a(driverDetailsViewModel), null, null, new EditViasContinuation(driverDetailsViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
