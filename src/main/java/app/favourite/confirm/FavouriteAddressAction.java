package app.favourite.confirm;

import kotlinx.coroutines.BuildersKt;
import coroutines.DispatcherProvider;

import dispatchers.DispatcherConstants;
import dispatchers.DispatcherGroup;

import androidx.lifecycle.q0_2;

import app.core.Event;
import app.ui.common.WarningMessage;
import app.ui.lambdas.ValueWrapper;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scopes.CoroutineScopeOwner;

/**
 * Saves a named favourite once both its type and address are known.
 */
public final class FavouriteAddressAction implements Function2 {
    public final String favouriteName;
    public final ConfirmFavouriteViewModel viewModel;

    public FavouriteAddressAction(ConfirmFavouriteViewModel confirmFavouriteViewModel, String favouriteName) {
        this.viewModel = confirmFavouriteViewModel;
        this.favouriteName = favouriteName;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        DomainFavouriteType domainFavouriteType = (DomainFavouriteType) first;
        DomainAddress domainAddress = (DomainAddress) second;
        Intrinsics.checkNotNullParameter(domainFavouriteType, "type");
        Intrinsics.checkNotNullParameter(domainAddress, "address");
        ConfirmFavouriteViewModel confirmFavouriteViewModel = this.viewModel;
        String name = this.favouriteName;
        // Sets the view state, clears the status message and hides the screen before the save
        // starts.
        confirmFavouriteViewModel.setViewState(2);
        confirmFavouriteViewModel.statusMessageEvents.postValue(new Event(WarningMessage.DEFAULT));
        confirmFavouriteViewModel.isVisible.postValue(Boolean.FALSE);
        CoroutineScopeOwner scope = q0_2.a(confirmFavouriteViewModel);
        DispatcherGroup defaultDispatcher = DispatcherProvider.DEFAULT;
        // Saving runs on the background dispatcher in the view model's scope; the completion
        // handler runs whether it succeeds, fails or is cancelled.
        return BuildersKt.launch$default(scope, DispatcherConstants.BACKGROUND, null, new SaveFavouriteCoroutine(confirmFavouriteViewModel, domainFavouriteType, domainAddress, name, null), 2).invokeOnCompletion(new ValueWrapper(confirmFavouriteViewModel, 1));
    }
}
