/*
 * Turns delete-request events into a confirmation dialog. Each observed Event is consumed, and
 * when it holds a FavouriteDeleteRequestedEvent a dialog is shown whose confirm action is
 * FavouriteActionProvider kind 0. That action deletes the favourite through the fragment's view
 * model. onChanged only forwards to invoke, so one object serves as both a LiveData observer and a
 * Kotlin function.
 */
package app.favourites.ui;

import kotlin.Unit;

import app.core.Event;
import app.dialog.ConfirmationDialog;

import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import kotlin.jvm.functions.Function1;

public final class FavouriteDialogHandler implements Function1, androidx.lifecycle.Observer {
    public final FavouritesListFragment fragment;

    public FavouriteDialogHandler(FavouritesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        invoke(it);
    }

    @Override
    public final Object invoke(Object it) {
        Event event = (Event) it;
        FavouritesListViewModel.FavouriteDeleteRequestedEvent deleteRequest = (FavouritesListViewModel.FavouriteDeleteRequestedEvent) event.consume();
        // A null payload from consume() shows nothing, and Unit is returned either way.
        if (deleteRequest != null)
            new ConfirmationDialog(fragment.getContext(), null, R.string.favourite_confirm_delete_dialog_title, null, R.string.favourite_confirm_delete_dialog_message, null, R.string.favourite_confirm_delete_dialog_confirm_button, new FavouriteActionProvider(0, fragment, deleteRequest.getFavourite()), null, R.string.favourite_confirm_delete_dialog_cancel_button, null, null, null, null, 15658).show();
        return Unit.INSTANCE;
    }
}
