/*
 * Opens the favourite-confirmation destination from the edit screen, handing over a favourite type
 * and address through a directions object.
 */
package app.favourite.select;

import app.injection.ManageFavouritesConfirmAction;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

public final class PostFavouriteAddress implements Runnable {

    public final DomainFavouriteType favouriteType;

    public final DomainAddress favouriteAddress;

    public final FavouriteEditViewImpl screen;

    public PostFavouriteAddress(DomainFavouriteType favouriteType, DomainAddress favouriteAddress, FavouriteEditViewImpl screen) {
        this.favouriteType = favouriteType;
        this.favouriteAddress = favouriteAddress;
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DomainFavouriteType favouriteType = this.favouriteType;
        // Both values are checked when the runnable runs. A null type throws before the address is
        // checked, and nothing is navigated.
        Intrinsics.checkNotNullParameter(favouriteType, "favouriteType");
        DomainAddress favouriteAddress = this.favouriteAddress;
        Intrinsics.checkNotNullParameter(favouriteAddress, "favouriteAddress");
        ManageFavouritesConfirmAction manageFavouritesConfirmAction = new ManageFavouritesConfirmAction(favouriteType, favouriteAddress);
        NavController navController = this.screen.getNavController();
        // Without a controller, the confirmation directions are built but never followed.
        if (navController != null) {
            navController.navigate(manageFavouritesConfirmAction);
        }
    }
}
