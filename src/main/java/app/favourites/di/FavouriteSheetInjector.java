/*
 * Entry point that the generated component is cast to, so it can fill the sheet fragment's
 * injected members.
 */
package app.favourites.di;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment;

public interface FavouriteSheetInjector {
    void injectFavouriteSheet(FavouriteActionsBottomSheetFragment fragment);
}
