/*
 * AddFavouriteConfirmHiltBase casts its generated component to this type and calls the method once
 * on attach.
 */
package app.favourites.inject;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment;

public interface AddFavouriteConfirmInjector {
    void injectAddFavouriteConfirm(AddFavouriteFlowConfirmFavouriteFragment addFavouriteFlowConfirmFavouriteFragment);
}
