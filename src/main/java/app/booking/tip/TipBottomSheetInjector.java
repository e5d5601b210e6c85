/*
 * HiltFragmentBase casts its generated component to this type to inject the tip bottom sheet
 * fragment.
 */
package app.booking.tip;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment;

public interface TipBottomSheetInjector {
    void injectTipBottomSheet(TipBottomSheetFragment tipBottomSheetFragment);
}
