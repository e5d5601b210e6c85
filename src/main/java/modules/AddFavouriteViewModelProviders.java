package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.favourites.inject.FavouriteActionsViewModelFactory;
import app.navigation5.NavigationParamsProvider;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import favourites.flow.FavouriteActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The add-favourite flow's host view model, which hands the favourite whose address was chosen to
 * the flow's navigator. The saved state handle is the receiver and is never read.
 */
public final class AddFavouriteViewModelProviders implements Rk.d_2<Object> {
    public static FavouriteActionsViewModelFactory provideAddFavouriteViewModel(SavedStateHandle $this$provideAddFavouriteViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider,
            Function2<DomainFavourite, FavouriteActionType, Unit> navigator) {
        return new FavouriteActionsViewModelFactory(application, navigationParamsProvider, navigator);
    }
}
