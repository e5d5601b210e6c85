/*
 * Returns the status of the given state's selected item, falling back to ItemStatus.Unknown.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import model.ItemStatus;
import model.ScreenItem;

public final class StatusSelector implements Function1 {
   @Override
   public final Object invoke(Object o) {
      SearchAddressViewModel it = (SearchAddressViewModel) o;
      ScreenItem.Item selected = it.selectedItem;
      ScreenItem.StatusItem statusItem;
      // A null selection, any item that is not a StatusItem, and a StatusItem whose status is null
      // all lead to the Unknown fallback.
      if (selected instanceof ScreenItem.StatusItem) {
         statusItem = (ScreenItem.StatusItem) selected;
      } else {
         statusItem = null;
      }

      ItemStatus status;
      if (statusItem != null) {
         status = statusItem.status;
         if (status != null) {
            return status;
         }
      }

      return ItemStatus.Unknown;
   }
}
