/*
 * Follows a given navigation action from the favourite edit screen. When the params are a
 * create-favourite request, it carries the favourite type as an argument. The params are only
 * examined when the runnable executes, not when it is created.
 */
package app.favourite.select;

import android.os.Bundle;
import android.os.Parcelable;

import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import java.io.Serializable;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;

import navigation.NavigationParams;

public final class NavigateWithFavouriteType implements Runnable {
    public final FavouriteEditViewImpl screen;
    public final NavAction action;
    public final NavigationParams params;

    public NavigateWithFavouriteType(FavouriteEditViewImpl screen, NavAction action, NavigationParams params) {
        this.screen = screen;
        this.action = action;
        this.params = params;
    }

    @Override
    public final void run() {
        NavigationParams event = this.params;
        NavController navController = this.screen.getNavController();
        // Without a controller nothing happens, and the params are never examined.
        if (navController != null) {
            NavigationParams.CreateFavourite favouriteTypeArgs = null;
            if (event instanceof NavigationParams.CreateFavourite) {
                favouriteTypeArgs = (NavigationParams.CreateFavourite) event;
            }
            DomainFavouriteType favouriteType = favouriteTypeArgs != null ? favouriteTypeArgs.favouriteType : null;
            // The favourite type, when known, is handed over as the destination's argument.
            Bundle bundle = null;
            if (favouriteType != null) {
                bundle = new Bundle();
                // The entry kind is chosen from the type's class. A type that is neither
                // Parcelable nor Serializable yields an empty bundle.
                if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                    bundle.putParcelable("favouriteType", (Parcelable) (Object) favouriteType);
                } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                    bundle.putSerializable("favouriteType", favouriteType);
                }
            }
            // The action's own destination id and options are used. A null bundle means the
            // destination gets no arguments.
            navController.navigate(this.action.getDestinationId(), bundle, this.action.getNavOptions());
        }
    }
}
