/*
 * Callback taking a Composer that repeats a ComponentBlocks.stateContent call with the captured
 * SearchAddressViewModel and its click and dismiss callbacks.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

public final class StateContent implements kotlin.jvm.functions.Function2 {
   public final SearchAddressViewModel $state;
   public final kotlin.jvm.functions.Function0 $onClick;
   public final kotlin.jvm.functions.Function0 $onDismiss;
   public final int $$changed;

   public StateContent(SearchAddressViewModel state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss, int changed) {
      this.$state = state;
      this.$onClick = onClick;
      this.$onDismiss = onDismiss;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The captured flags get their lowest bit set before O0_2.d, so 2 becomes 3.
      int changedFlags = O0_2.d(this.$$changed | 1);
      ComponentBlocks.stateContent(this.$state, this.$onClick, this.$onDismiss, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
