/*
 * Injection hook that HiltSetCustomTipMenuFragment casts its component to on first attach.
 */
package app.tips;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment;

public interface SetCustomTipMenuInjector {
    void injectSetCustomTipMenu(SetCustomTipMenuFragment setCustomTipMenuFragment);
}
