package app.favourites.edit;

import com.belronex.passengerapp.presentation.screens.favourites.alrevel.AlreVelFragment;

/**
 * Injection entry point that the component must implement for AlreVelFragment.
 */
public interface AlreVelInjector {

    void injectInto(AlreVelFragment editfavouritefragment);
}
