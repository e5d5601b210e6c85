/*
 * Dispatches a chosen MenuAction to one of four captured callbacks by its concrete type:
 * ItemMenuActions.Open, Edit, Delete or Share.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import menu.MenuAction;

public final class ItemActions implements Function1 {
   public final kotlin.jvm.functions.Function0 $onOpen;
   public final kotlin.jvm.functions.Function0 $onEdit;
   public final kotlin.jvm.functions.Function0 $onDelete;
   public final kotlin.jvm.functions.Function0 $onShare;

   public ItemActions(kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onShare) {
      this.$onOpen = onOpen;
      this.$onEdit = onEdit;
      this.$onDelete = onDelete;
      this.$onShare = onShare;
   }

   @Override
   public final Object invoke(Object o) {
      MenuAction item = (MenuAction) o;
      // Any other MenuAction subtype matches no branch and runs nothing. A null argument passes
      // the cast and also runs nothing, while a value that is not a MenuAction fails the cast
      // above with ClassCastException.
      if (item instanceof ItemMenuActions.Open) {
         this.$onOpen.invoke();
      } else if (item instanceof ItemMenuActions.Edit) {
         this.$onEdit.invoke();
      } else if (item instanceof ItemMenuActions.Delete) {
         this.$onDelete.invoke();
      } else if (item instanceof ItemMenuActions.Share) {
         this.$onShare.invoke();
      }

      return kotlin.Unit.INSTANCE;
   }
}
