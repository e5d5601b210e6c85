/*
 * Implemented by a generated component to inject a ManageFavouritesFlowActivity's dependencies.
 */
package favourites.flow;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;

public interface ManageFavouritesFlowInjector {
    void inject(ManageFavouritesFlowActivity activity);
}
