/*
 * Zero-argument action that first runs the captured action and then passes the captured item to
 * the result callback.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import model.ScreenItem;

public final class ActionThenCallbackAlt implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0 $action;
   public final Function1 $onResult;
   public final ScreenItem.Item $item;

   public ActionThenCallbackAlt(kotlin.jvm.functions.Function0 action, Function1 onResult, ScreenItem.Item item) {
      this.$action = action;
      this.$onResult = onResult;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      // This runs first, so onResult sees the item only after the action has finished, and is not
      // called at all if the action throws.
      this.$action.invoke();
      this.$onResult.invoke(this.$item);
      return kotlin.Unit.INSTANCE;
   }
}
