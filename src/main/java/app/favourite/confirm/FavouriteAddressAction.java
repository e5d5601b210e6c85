/*
 * Starts saving a favourite address under the name captured at construction. Invoke takes the
 * favourite type and address, checks that both are non-null, and first updates the view model. It
 * sets view state 2, posts the default warning message and posts false to isVisible. Only then
 * does it launch the save on the IO dispatcher. The returned value is the handle from
 * invokeOnCompletion, and ValueWrapper(viewModel, 1) is the handler that reacts once the job ends.
 */
package app.favourite.confirm;

import kotlinx.coroutines.BuildersKt;



import app.core.Event;
import app.ui.lambdas.ValueWrapper;
import app.ui.common.WarningMessage;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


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
        // Both checks run before any view model state changes, so a null argument leaves the
        // screen untouched.
        Intrinsics.checkNotNullParameter(domainFavouriteType, "type");
        Intrinsics.checkNotNullParameter(domainAddress, "address");
        ConfirmFavouriteViewModel confirmFavouriteViewModel = this.viewModel;
        String name = this.favouriteName;
        // These posts happen before the launch, so observers see the pending state even if the
        // save finishes quickly.
        confirmFavouriteViewModel.setViewState(2);
        confirmFavouriteViewModel.getStatusMessageEvents().postValue(new Event(WarningMessage.Companion.getDEFAULT()));
        confirmFavouriteViewModel.isVisible().postValue(Boolean.FALSE);
        // Saving runs on the background dispatcher in the view model's scope; the completion
        // handler runs whether it succeeds, fails or is cancelled.
        // (The short-named scope, launch and dispatcher are kotlinx's; the save is the suspend
        // saveFavouriteCoroutine.)
        return BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(confirmFavouriteViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveFavouriteCoroutineKt.saveFavouriteCoroutine(confirmFavouriteViewModel, domainFavouriteType, domainAddress, name, (kotlin.coroutines.Continuation) continuation))
                .invokeOnCompletion(new ValueWrapper(confirmFavouriteViewModel, 1));
    }
}
