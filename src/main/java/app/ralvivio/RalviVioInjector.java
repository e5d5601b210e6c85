package app.ralvivio;

import com.belronex.passengerapp.presentation.screens.history.presentation.components.RalviVioBottomSheetFragment;

/**
 * Implemented by the component so it can inject the fees tooltip fragment.
 */
public interface RalviVioInjector {
    void injectRalviVio(RalviVioBottomSheetFragment fragment);
}
