package app.ui.components;

import kotlin.jvm.functions.Function1;

import model.ScreenItem;

/**
 * Runs the action first, then reports the captured item to the result callback.
 */
public final class ActionThenCallbackAlt implements kl.a_2 {
   public final kl.a_2 $action;
   public final Function1 $onResult;
   public final ScreenItem.Item $item;

   public ActionThenCallbackAlt(kl.a_2 action, Function1 onResult, ScreenItem.Item item) {
      this.$action = action;
      this.$onResult = onResult;
      this.$item = item;
   }

   @Override
   public final Object c() {
      // The callback is invoked only after the action returns.
      this.$action.c();
      this.$onResult.invoke(this.$item);
      return Tk.G_2.a;
   }
}
