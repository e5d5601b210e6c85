/*
 * AlreVelAddressFragmentBase casts its component to this type on first attach and passes itself to
 * injectAlreVelAddress.
 */
package app.favourites.edit2;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.AlreVelAddressFragment;

/**
 * Injects the dependencies of {@link AlreVelAddressFragment}.
 */
public interface AlreVelAddressInjector {
    public void injectAlreVelAddress(AlreVelAddressFragment param);
}
