/*
 * Component entry point that BaseHiltFragment casts its component to in order to inject a
 * FavouritesListFragment.
 */
package app.favourites.ui;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;

public interface FavouritesListInjector {
    void inject(FavouritesListFragment fragment);
}
