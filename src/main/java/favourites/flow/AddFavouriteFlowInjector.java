/*
 * Implemented by a generated component to inject an AddFavouriteFlowActivity's dependencies.
 */
package favourites.flow;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;

public interface AddFavouriteFlowInjector {
    void inject(AddFavouriteFlowActivity activity);
}
