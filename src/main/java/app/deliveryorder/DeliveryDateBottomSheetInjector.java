/*
 * Lets the generated component inject a DeliveryDateBottomSheetFragment. The bottom sheet base
 * calls it once on attach.
 */
package app.deliveryorder;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;

public interface DeliveryDateBottomSheetInjector {
  void injectDeliveryDateSheet(DeliveryDateBottomSheetFragment deliverDateSheet);
}
