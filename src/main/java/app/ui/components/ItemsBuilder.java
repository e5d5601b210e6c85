/*
 * For each item it receives, wraps that item together with the back, open, close and retry
 * callbacks in a ComponentBlocks$ItemEntry, wraps the entry in h0.a_2, and passes the result to
 * the onSelect callback.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import model.ScreenItem;

public final class ItemsBuilder implements Function1 {
   public final Function1 $onSelect;
   public final kotlin.jvm.functions.Function0 $onBack;
   public final Function1 $onOpen;
   public final Function1 $onClose;
   public final Function1 $onRetry;

   public ItemsBuilder(Function1 onSelect, kotlin.jvm.functions.Function0 onBack, Function1 onOpen, Function1 onClose, Function1 onRetry) {
      this.$onSelect = onSelect;
      this.$onBack = onBack;
      this.$onOpen = onOpen;
      this.$onClose = onClose;
      this.$onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a ScreenItem.Item, or the cast throws ClassCastException.
      ScreenItem.Item item = (ScreenItem.Item) o;
      ComponentBlocks$ItemEntry entry = new ComponentBlocks$ItemEntry(item, this.$onBack, this.$onOpen, this.$onClose, this.$onRetry);
      h0.a_2 content = new h0.a_2(1802032397, true, entry);
      // onSelect receives the wrapped entry, not the item itself.
      this.$onSelect.invoke(content);
      return kotlin.Unit.INSTANCE;
   }
}
