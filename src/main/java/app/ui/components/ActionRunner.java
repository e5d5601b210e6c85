/*
 * Zero-argument action whose behavior depends on a variant code: variant 0 calls the captured
 * object as a Function1 with true, and any other variant sends ScreenController.Event.Trigger to
 * it as a ScreenController.
 */
package app.ui.components;

import app.ui.wrappers.ScreenController;

import kotlin.jvm.functions.Function1;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
   // selects which action is run
   public final int $variant;
   /**
    * Typed as Object because the type it must have depends on $variant; a mismatch throws
    * ClassCastException when invoke runs.
    */
   public final Object $onDismiss;

   public ActionRunner(Object onDismiss, int variant) {
      this.$variant = variant;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      switch(this.$variant) {
      case 0: {
         Boolean value = Boolean.TRUE;
         ((Function1) this.$onDismiss).invoke(value);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         ScreenController.Event.Trigger event = ScreenController.Event.Trigger.INSTANCE;
         ((ScreenController) this.$onDismiss).handle(event);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
