/*
 * The fragment base casts its generated component to this to inject an
 * OfferDateBottomSheetFragment on attach.
 */
package app.booking.datetimeselect;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment;

public interface OfferDateInjector {
    void injectOfferDate(OfferDateBottomSheetFragment offerDateBottomSheetFragment);
}
