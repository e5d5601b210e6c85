/*
 * Callback taking a Composer that calls ItemBlocks.emptyContent with the captured change flags,
 * with the lowest bit set and passed through O0_2.d.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

public final class EmptyContent implements kotlin.jvm.functions.Function2 {
   public final int $$changed;

   public EmptyContent(int changed) {
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ItemBlocks.emptyContent(O0_2.d(this.$$changed | 1), (Composer) composer);
      return kotlin.Unit.INSTANCE;
   }
}
