/*
 * Callback taking a Composer that repeats an ItemBlocks.labelContent call with the captured icon,
 * modifier, title and subtitle.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
   public final Modifier $modifier;
   public final String $title;
   public final int $icon;
   public final String $subtitle;
   public final int $$changed;

   public LabelContent(int icon, int changed, Modifier modifier, String title, String subtitle) {
      this.$modifier = modifier;
      this.$title = title;
      this.$icon = icon;
      this.$subtitle = subtitle;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedFlags = O0_2.d(this.$$changed | 1);
      // labelContent takes the icon and flags first and the composer before the modifier and
      // strings, which differs from the constructor order.
      ItemBlocks.labelContent(this.$icon, changedFlags, (Composer) composer, this.$modifier, this.$title, this.$subtitle);
      return kotlin.Unit.INSTANCE;
   }
}
