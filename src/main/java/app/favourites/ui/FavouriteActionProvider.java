package app.favourites.ui;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.booking.offer.OfferViewModel;
import app.injection.ViewModelFactory;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared callback whose behaviour depends on kind: 0 deletes a favourite, and any other value
 * returns an OfferViewModel.
 */
public final class FavouriteActionProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public FavouriteActionProvider(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
	public final Object invoke() {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                // Delete the confirmed favourite in the view model's scope
                FavouritesListFragment fragment = (FavouritesListFragment) receiver;
                FavouritesListViewModel viewModel = fragment.getViewModel();
                DomainFavourite favourite = (DomainFavourite) argument;
                // The view state is set before the coroutine starts, so the new state is in place
                // while the delete runs on the IO dispatcher in the view model's scope.
                viewModel.setViewState(2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        ConfirmDeleteCoroutineKt.onConfirmDeleteBlock(viewModel, favourite));
                return Unit.INSTANCE;
            default:
                ViewModelStore store = (ViewModelStore) receiver;
                ViewModelFactory factory = (ViewModelFactory) argument;
                // The default creation extras are passed as empty, so the factory gets no extra
                // arguments.
                String qualifiedName = OfferViewModel.class.getCanonicalName();
                // Only classes with a qualified name can be used, because that name forms the
                // cache key below.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key matches the ViewModelProvider default key, so every caller with the same
                // store gets the same instance.
                Object createdViewModel = new ViewModelProvider(store, factory, CreationExtras.Empty.INSTANCE)
                        .get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), OfferViewModel.class);
                return (OfferViewModel) createdViewModel;
        }
    }
}
