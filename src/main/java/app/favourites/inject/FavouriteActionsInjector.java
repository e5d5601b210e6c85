/*
 * Injection entry point that FavouriteActionsHiltBase calls once, on its generated component cast
 * to this type.
 */
package app.favourites.inject;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment;

public interface FavouriteActionsInjector {
    void injectFavouriteActions(FavouriteActionsBottomSheetFragment favouriteActionsBottomSheetFragment);
}
