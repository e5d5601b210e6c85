/*
 * Callback taking a Composer that repeats an ItemBlocks.toolbarContent call with the captured
 * modifier and item, plus change flags and a defaults mask.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.ScreenItem;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
   public final Modifier $modifier;
   public final ScreenItem.Item $item;
   public final int $$changed;
   public final int $$default;

   public ToolbarContent(Modifier modifier, ScreenItem.Item item, int changed, int defaults) {
      this.$modifier = modifier;
      this.$item = item;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedFlags = O0_2.d(this.$$changed | 1);
      // $$default passes through as captured, while the change flags get their lowest bit set
      // first, so 2 becomes 3.
      ItemBlocks.toolbarContent(this.$modifier, this.$item, (Composer) composer, changedFlags, this.$$default);
      return kotlin.Unit.INSTANCE;
   }
}
