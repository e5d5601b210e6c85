/*
 * Callback taking a Composer that repeats a ComponentBlocks.switchContentB call with the captured
 * enabled flag and content function.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

public final class SwitchContentB implements kotlin.jvm.functions.Function2 {
   public final boolean $enabled;
   public final kotlin.jvm.functions.Function0 $content;
   public final int $$changed;

   public SwitchContentB(boolean enabled, kotlin.jvm.functions.Function0 content, int changed) {
      this.$enabled = enabled;
      this.$content = content;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The captured flags get their lowest bit set before O0_2.d, so 0 becomes 1.
      int changedFlags = O0_2.d(this.$$changed | 1);
      ComponentBlocks.switchContentB(this.$enabled, this.$content, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
