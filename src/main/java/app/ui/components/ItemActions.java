package app.ui.components;

import kotlin.jvm.functions.Function1;

import menu.MenuAction;

/**
 * Sends a chosen menu action to its matching callback.
 */
public final class ItemActions implements Function1 {
   public final kl.a_2 $onOpen;
   public final kl.a_2 $onEdit;
   public final kl.a_2 $onDelete;
   public final kl.a_2 $onShare;

   public ItemActions(kl.a_2 onOpen, kl.a_2 onEdit, kl.a_2 onDelete, kl.a_2 onShare) {
      this.$onOpen = onOpen;
      this.$onEdit = onEdit;
      this.$onDelete = onDelete;
      this.$onShare = onShare;
   }

   @Override
   public final Object invoke(Object o) {
      // Only Open, Edit, Delete and Share are handled; any other action does nothing, and a null
      // argument matches none of them.
      MenuAction item = (MenuAction) o;
      if (item instanceof ItemMenuActions.Open) {
         this.$onOpen.c();
      } else if (item instanceof ItemMenuActions.Edit) {
         this.$onEdit.c();
      } else if (item instanceof ItemMenuActions.Delete) {
         this.$onDelete.c();
      } else if (item instanceof ItemMenuActions.Share) {
         this.$onShare.c();
      }

      return Tk.G_2.a;
   }
}
