/*
 * Navigates from the favourite edit screen using a directions object built from one favourite,
 * which hands that favourite to the next destination. The null check happens when the runnable
 * runs, so a null favourite fails only at that point.
 */
package app.favourite.select;

import app.injection.AlreVelArgs;

import com.belronex.core.domain.model.favourites.DomainFavourite;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

/**
 * Without a controller, the directions are built but never used.
 */
public final class PostFavourite implements Runnable {

    public final DomainFavourite favourite;

    public final FavouriteEditViewImpl screen;

    public PostFavourite(DomainFavourite favourite, FavouriteEditViewImpl screen) {
        this.favourite = favourite;
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DomainFavourite favourite = this.favourite;
        Intrinsics.checkNotNullParameter(favourite, "favourite");
        AlreVelArgs alreVelArgs = new AlreVelArgs(favourite);
        NavController navController = this.screen.getNavController();
        if (navController != null) {
            navController.navigate(alreVelArgs);
        }
    }
}
