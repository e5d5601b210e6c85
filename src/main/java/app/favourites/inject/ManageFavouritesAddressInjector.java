/*
 * ManageFavouritesAddressHiltBase casts its generated component to this interface and calls
 * injectManageAddress once when attached.
 */
package app.favourites.inject;

import com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment;

public interface ManageFavouritesAddressInjector {
    void injectManageAddress(ManageFavouritesFlowAddFavouriteAddressFragment manageFavouritesFlowAddFavouriteAddressFragment);
}
