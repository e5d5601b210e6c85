/*
 * Declares the injection call AddFavouriteAddressHiltBase makes, once, on its generated component
 * during attach.
 */
package app.favourites.inject;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment;

public interface AddFavouriteAddressInjector {
    void injectAddFavouriteAddress(AddFavouriteFlowAddFavouriteAddressFragment addFavouriteFlowAddFavouriteAddressFragment);
}
