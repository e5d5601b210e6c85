/*
 * Callback taking a Composer that calls ComponentBlocks.placeholderContent with the captured
 * change flags, with the lowest bit set and passed through O0_2.d.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

public final class PlaceholderContent implements kotlin.jvm.functions.Function2 {
   public final int $$changed;

   public PlaceholderContent(int changed) {
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComponentBlocks.placeholderContent(O0_2.d(this.$$changed | 1), (Composer) composer);
      return kotlin.Unit.INSTANCE;
   }
}
