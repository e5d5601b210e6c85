/*
 * Callback taking a Composer that repeats an ItemBlocks.toolbarContentEx call with the captured
 * modifier, item, enabled and visible flags, and click and long-click callbacks.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.ScreenItem;

public final class ToolbarContentEx implements kotlin.jvm.functions.Function2 {
   public final Modifier $modifier;
   public final ScreenItem.Item $item;
   public final boolean $enabled;
   public final boolean $visible;
   public final kotlin.jvm.functions.Function0 $onClick;
   public final kotlin.jvm.functions.Function0 $onLongClick;
   public final int $$changed;

   public ToolbarContentEx(Modifier modifier, ScreenItem.Item item, boolean enabled, boolean visible, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int changed) {
      this.$modifier = modifier;
      this.$item = item;
      this.$enabled = enabled;
      this.$visible = visible;
      this.$onClick = onClick;
      this.$onLongClick = onLongClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The lowest bit of the captured flags is set before O0_2.d, so 4 becomes 5.
      int changedFlags = O0_2.d(this.$$changed | 1);
      // The arguments follow constructor order, so a new parameter must be added to the
      // constructor, the fields and this call together.
      ItemBlocks.toolbarContentEx(this.$modifier, this.$item, this.$enabled, this.$visible, this.$onClick, this.$onLongClick, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
