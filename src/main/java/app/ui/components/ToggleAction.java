/*
 * Zero-argument action with three behaviors by variant: 0 calls the captured object as a Function1
 * with false, 1 calls it as a Function0, and any other value flips the Boolean held in it as a
 * MutableState.
 */
package app.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
   // selects which action is run
   public final int $variant;
   /**
    * Its runtime type must match $variant, or invoke throws ClassCastException.
    */
   public final Object $onDismiss;

   public ToggleAction(Object onDismiss, int variant) {
      this.$variant = variant;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      switch(this.$variant) {
      case 0: {
         Boolean value = Boolean.FALSE;
         ((Function1) this.$onDismiss).invoke(value);
         return kotlin.Unit.INSTANCE;
      }
      case 1: {
         ((kotlin.jvm.functions.Function0) this.$onDismiss).invoke();
         return kotlin.Unit.INSTANCE;
      }
      default: {
         MutableState state = (MutableState) this.$onDismiss;
         // The value is read and then written back negated, so true becomes false. A null value
         // fails on unboxing with NullPointerException.
         state.setValue(!(Boolean) state.getValue());
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
