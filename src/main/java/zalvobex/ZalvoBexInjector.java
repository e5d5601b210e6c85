/*
 * Implemented by the generated component; the fragment calls it once on attach.
 */
package zalvobex;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment;

public interface ZalvoBexInjector {
    void injectFragment(ZalvoBexFragment fragment);

}
