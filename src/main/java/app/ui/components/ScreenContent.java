/*
 * Callback taking a Composer that repeats a ComponentBlocks.screenContent call with fifteen
 * captured values: the SearchAddressViewModel, the enabled flag, a DropdownState, an ItemPager and
 * eleven callbacks. Two flag words are passed after the composer, both derived from captured
 * change bits.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import composables.DropdownState;

import kotlin.jvm.functions.Function1;

import paging.ItemPager;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
   public final SearchAddressViewModel $uiState;
   public final boolean $enabled;
   /**
    * Named colors but typed DropdownState; it is passed through unchanged.
    */
   public final DropdownState $colors;
   /**
    * Named items but typed ItemPager; it is passed through unchanged.
    */
   public final ItemPager $items;
   public final Function1 $onSelect;
   public final Function1 $onOpen;
   public final kotlin.jvm.functions.Function0 $onBack;
   public final kotlin.jvm.functions.Function0 $onRefresh;
   public final kotlin.jvm.functions.Function0 $onShare;
   public final kotlin.jvm.functions.Function0 $onDelete;
   public final Function1 $onEdit;
   public final Function1 $onMove;
   public final Function1 $onCopy;
   public final Function1 $onPin;
   public final kotlin.jvm.functions.Function0 $onHide;
   public final int $$changed;
   public final int $$changed1;

   public ScreenContent(SearchAddressViewModel uiState, boolean enabled, DropdownState colors, ItemPager items, Function1 onSelect, Function1 onOpen, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onDelete, Function1 onEdit, Function1 onMove, Function1 onCopy, Function1 onPin, kotlin.jvm.functions.Function0 onHide, int changed, int changed1) {
      this.$uiState = uiState;
      this.$enabled = enabled;
      this.$colors = colors;
      this.$items = items;
      this.$onSelect = onSelect;
      this.$onOpen = onOpen;
      this.$onBack = onBack;
      this.$onRefresh = onRefresh;
      this.$onShare = onShare;
      this.$onDelete = onDelete;
      this.$onEdit = onEdit;
      this.$onMove = onMove;
      this.$onCopy = onCopy;
      this.$onPin = onPin;
      this.$onHide = onHide;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the first flag word gets its lowest bit set, so 4 becomes 5, while the second goes to
      // O0_2.d as captured, so 4 stays 4.
      int changedFlags = O0_2.d(this.$$changed | 1);
      int changedFlags1 = O0_2.d(this.$$changed1);
      // The arguments follow constructor order, so adding a parameter means changing the
      // constructor, the fields and this call together.
      ComponentBlocks.screenContent(this.$uiState, this.$enabled, this.$colors, this.$items, this.$onSelect, this.$onOpen, this.$onBack, this.$onRefresh, this.$onShare, this.$onDelete, this.$onEdit, this.$onMove, this.$onCopy, this.$onPin, this.$onHide, (Composer) composer, changedFlags, changedFlags1);
      return kotlin.Unit.INSTANCE;
   }
}
