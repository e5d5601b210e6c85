package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

/**
 * Re-invokes stateContent with the captured state, click and dismiss actions on restart.
 */
public final class StateContent implements kl.o_2 {
   public final SearchAddressViewModel $state;
   public final kl.a_2 $onClick;
   public final kl.a_2 $onDismiss;
   public final int $$changed;

   public StateContent(SearchAddressViewModel state, kl.a_2 onClick, kl.a_2 onDismiss, int changed) {
      this.$state = state;
      this.$onClick = onClick;
      this.$onDismiss = onDismiss;
      this.$$changed = changed;
   }

   @Override
   public final Object u(Object composer, Object changed) {
      // Bit 0 is forced on before the flags are passed back into the composable.
      int changedFlags = O0_2.d(this.$$changed | 1);
      ComponentBlocks.stateContent(this.$state, this.$onClick, this.$onDismiss, (Composer) composer, changedFlags);
      return Tk.G_2.a;
   }
}
