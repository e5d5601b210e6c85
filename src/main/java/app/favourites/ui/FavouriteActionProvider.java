package app.favourites.ui;

import Tk.G_2;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.t0_2;

import app.booking.offer.OfferViewModel;
import app.deliveryorder.FragmentCallback;
import app.injection.ViewModelFactory;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import Gm.Y_2;

/**
 * Shared callback whose behaviour depends on kind: 0 deletes a favourite, and any other value
 * returns an OfferViewModel.
 */
public final class FavouriteActionProvider implements kl.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public FavouriteActionProvider(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
	public final Object c() {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                // Delete the confirmed favourite in the view model's scope
                FavouritesListFragment fragment = (FavouritesListFragment) receiver;
                FavouritesListViewModel viewModel = fragment.getViewModel();
                DomainFavourite favourite = (DomainFavourite) argument;
                viewModel.getClass();
                // The view state is set before the coroutine starts, so the new state is in place
                // while the delete runs.
                viewModel.setViewState(2);
                l2.a_2 scope = q0_2.a(viewModel);
                Nm.c_2 dispatcherGroup = Y_2.a;
                // The completion callback on the returned job runs whether the delete succeeds or
                // fails.
                Gm.h_2.b(scope, Nm.b_2.k, null, new ConfirmDeleteCoroutine(viewModel, favourite, null), 2).O(new FragmentCallback(viewModel, 1));
                return G_2.a;
            default:
                t0_2 owner = (t0_2) receiver;
                ll.m_2.c(owner);
                ViewModelFactory factory = (ViewModelFactory) argument;
                // The default creation extras are passed as empty, so the factory gets no extra
                // arguments.
                j2.a_2.a_3 emptyExtras = j2.a_2.a_3.b;
                j2.f_2 viewModelProvider = R5.g_2.b(emptyExtras, "defaultCreationExtras", owner, factory, emptyExtras);
                sl.c_2 viewModelClass = jl.a_2.g(OfferViewModel.class);
                String qualifiedName = viewModelClass.b();
                // Only classes with a qualified name can be used, because that name forms the
                // cache key below.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key matches the ViewModelProvider default key, so every caller with the same
                // owner gets the same instance.
                Object createdViewModel = viewModelProvider.a("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass);
                return (OfferViewModel) createdViewModel;
        }
    }
}
