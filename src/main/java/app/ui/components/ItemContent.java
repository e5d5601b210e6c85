/*
 * Callback taking a Composer that repeats a ComponentBlocks.itemContent call with the captured
 * item, DropdownState, ItemPager, enabled flag and modifier, using flags derived from the captured
 * change bits.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composables.DropdownState;

import model.ScreenItem;

import paging.ItemPager;

public final class ItemContent implements kotlin.jvm.functions.Function2 {
   public final ScreenItem.Item $item;
   /**
    * Named repository but typed DropdownState; it is passed through unchanged.
    */
   public final DropdownState $repository;
   public final ItemPager $pager;
   public final boolean $enabled;
   public final Modifier $modifier;
   public final int $$changed;

   public ItemContent(ScreenItem.Item item, DropdownState repository, ItemPager pager, boolean enabled, Modifier modifier, int changed) {
      this.$item = item;
      this.$repository = repository;
      this.$pager = pager;
      this.$enabled = enabled;
      this.$modifier = modifier;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The lowest bit is forced on before O0_2.d, so 2 becomes 3.
      int changedFlags = O0_2.d(this.$$changed | 1);
      ComponentBlocks.itemContent(this.$item, this.$repository, this.$pager, this.$enabled, this.$modifier, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
