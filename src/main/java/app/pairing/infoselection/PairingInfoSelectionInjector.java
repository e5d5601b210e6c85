/*
 * Injection contract that the base fragment calls on attach to supply the pairing info selection
 * fragment's dependencies.
 */
package app.pairing.infoselection;

import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment;

public interface PairingInfoSelectionInjector {

	void injectFragment(PairingInfoSelectionFragment fragment);
}
