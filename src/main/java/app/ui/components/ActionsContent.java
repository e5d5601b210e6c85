/*
 * Callback taking a Compose Composer that repeats a KotlinStringChecks.actionsContent call with
 * the captured modifier, item and open, edit, delete and share callbacks. invoke passes the
 * composer it is given along with flags derived from the captured change bits.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.ScreenItem;

public final class ActionsContent implements kotlin.jvm.functions.Function2 {
   public final Modifier $modifier;
   public final ScreenItem.Item $item;
   public final kotlin.jvm.functions.Function0 $onOpen;
   public final kotlin.jvm.functions.Function0 $onEdit;
   public final kotlin.jvm.functions.Function0 $onDelete;
   public final kotlin.jvm.functions.Function0 $onShare;
   /**
    * Flag bits captured at construction; each invoke derives the flags for the call from this
    * value alone.
    */
   public final int $$changed;

   public ActionsContent(Modifier modifier, ScreenItem.Item item, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onShare, int changed) {
      this.$modifier = modifier;
      this.$item = item;
      this.$onOpen = onOpen;
      this.$onEdit = onEdit;
      this.$onDelete = onDelete;
      this.$onShare = onShare;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The captured value gets its lowest bit set before O0_2.d, so 4 becomes 5; the second
      // invoke argument plays no part in the flags.
      int changedFlags = O0_2.d(this.$$changed | 1);
      KotlinStringChecks.actionsContent(this.$modifier, this.$item, this.$onOpen, this.$onEdit, this.$onDelete, this.$onShare, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
