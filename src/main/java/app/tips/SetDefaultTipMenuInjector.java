/*
 * Injection hook that HiltSetDefaultTipMenuFragment casts its component to on first attach.
 */
package app.tips;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;

public interface SetDefaultTipMenuInjector {
    void injectSetDefaultTipMenu(SetDefaultTipMenuFragment setDefaultTipMenuFragment);
}
