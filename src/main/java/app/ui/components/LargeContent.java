/*
 * Callback taking a Composer that repeats a ComponentBlocks.largeContent call with the captured
 * SearchAddressViewModel, enabled flag and eight callbacks, two of them zero-argument footer and
 * header functions, plus flags derived from the captured change bits.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class LargeContent implements kotlin.jvm.functions.Function2 {
   public final SearchAddressViewModel $state;
   public final boolean $enabled;
   public final Function1 $onSelect;
   public final Function1 $onOpen;
   public final kotlin.jvm.functions.Function0 $footer;
   public final Function1 $onEdit;
   public final Function1 $onDelete;
   public final Function1 $onShare;
   public final Function1 $onCopy;
   public final kotlin.jvm.functions.Function0 $header;
   public final int $$changed;

   public LargeContent(SearchAddressViewModel state, boolean enabled, Function1 onSelect, Function1 onOpen, kotlin.jvm.functions.Function0 footer, Function1 onEdit, Function1 onDelete, Function1 onShare, Function1 onCopy, kotlin.jvm.functions.Function0 header, int changed) {
      this.$state = state;
      this.$enabled = enabled;
      this.$onSelect = onSelect;
      this.$onOpen = onOpen;
      this.$footer = footer;
      this.$onEdit = onEdit;
      this.$onDelete = onDelete;
      this.$onShare = onShare;
      this.$onCopy = onCopy;
      this.$header = header;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The captured value gets its lowest bit set before O0_2.d, so 8 becomes 9.
      int changedFlags = O0_2.d(this.$$changed | 1);
      // The arguments follow constructor order, so adding a parameter means changing the
      // constructor, the fields and this call together.
      ComponentBlocks.largeContent(this.$state, this.$enabled, this.$onSelect, this.$onOpen, this.$footer, this.$onEdit, this.$onDelete, this.$onShare, this.$onCopy, this.$header, (Composer) composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
