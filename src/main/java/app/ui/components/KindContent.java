/*
 * Callback taking a Composer that calls one of two functions by variant code. Variant 0 calls
 * ItemBlocks.kindContent with the enabled flag and $onClick used as a Function0. Any other value
 * calls DialogState.content with $onClick used as an EventTracker.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import dialogs.DialogState;

import tracking.EventTracker;

public final class KindContent implements kotlin.jvm.functions.Function2 {
   // selects which composable is invoked
   public final int $variant;
   public final boolean $enabled;
   /**
    * Its runtime type must match $variant; a mismatch throws ClassCastException inside invoke.
    */
   public final Object $onClick;
   public final int $$changed;

   public KindContent(boolean enabled, Object onClick, int changed, int variant) {
      this.$variant = variant;
      this.$enabled = enabled;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      int variant = this.$variant;
      Composer composer = (Composer) o;
      switch(variant) {
      case 0: {
         // Both branches set the lowest bit of the captured flags before O0_2.d, so 0 becomes 1.
         int changedFlags = O0_2.d(this.$$changed | 1);
         ItemBlocks.kindContent(this.$enabled, (kotlin.jvm.functions.Function0) this.$onClick, composer, changedFlags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         int changedFlags = O0_2.d(this.$$changed | 1);
         DialogState.content(this.$enabled, (EventTracker) this.$onClick, composer, changedFlags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
