/*
 * HiltBaseFragment casts its generated component to this interface to inject the concrete call
 * bottom-sheet fragment.
 */
package app.home;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;

public interface ElnoViaCallInjector {
    void injectElnoViaCall(ElnoViaCallBottomSheetFragment fragment);
}
