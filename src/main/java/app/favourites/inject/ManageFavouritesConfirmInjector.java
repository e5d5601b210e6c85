/*
 * Single method that ManageFavouritesConfirmHiltBase calls, after casting its generated component,
 * to inject its fragment once.
 */
package app.favourites.inject;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowConfirmFavouriteFragment;

public interface ManageFavouritesConfirmInjector {
    void injectManageConfirm(ManageFavouritesFlowConfirmFavouriteFragment manageFavouritesFlowConfirmFavouriteFragment);
}
