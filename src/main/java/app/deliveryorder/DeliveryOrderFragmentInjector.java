/*
 * Lets the generated component inject a DeliveryOrderFragment. The order fragment base calls it
 * once on attach.
 */
package app.deliveryorder;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;

public interface DeliveryOrderFragmentInjector {
  void injectDeliveryOrder(DeliveryOrderFragment deliveryOrderFragment);
}
