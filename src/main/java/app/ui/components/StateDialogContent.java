/*
 * Callback taking a Composer that repeats a ComponentBlocks.stateDialogContent call with the
 * captured ScreenViewModel, change callback and dismiss callback.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class StateDialogContent implements kotlin.jvm.functions.Function2 {
   public final ScreenViewModel $state;
   public final Function1 $onChange;
   public final kotlin.jvm.functions.Function0 $onDismiss;
   public final int $$changed;

   public StateDialogContent(ScreenViewModel state, Function1 onChange, kotlin.jvm.functions.Function0 onDismiss, int changed) {
      this.$state = state;
      this.$onChange = onChange;
      this.$onDismiss = onDismiss;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The captured flags get their lowest bit set before O0_2.d, so 6 becomes 7.
      int changedFlags = O0_2.d(this.$$changed | 1);
      ComponentBlocks.stateDialogContent(this.$state, this.$onChange, this.$onDismiss, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
