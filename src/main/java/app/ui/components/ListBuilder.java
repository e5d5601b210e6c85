/*
 * Fills a list scope of type F.C_2 with three parts in order: a header entry, one row per element
 * of the state's items list, and a footer entry. The header and footer wrap ComponentBlocks$Header
 * and $Footer with the enabled flag. The rows share one items list for their key, content type and
 * row builder.
 */
package app.ui.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

import model.ScreenItem;

public final class ListBuilder implements Function1 {
   public final SearchAddressViewModel $state;
   public final boolean $enabled;
   public final kotlin.jvm.functions.Function0 $onHeader;
   public final Function1 $onItem;
   public final Function1 $onSelect;
   public final kotlin.jvm.functions.Function0 $onFooter;

   public ListBuilder(SearchAddressViewModel state, boolean enabled, kotlin.jvm.functions.Function0 onHeader, Function1 onItem, Function1 onSelect, kotlin.jvm.functions.Function0 onFooter) {
      this.$state = state;
      this.$enabled = enabled;
      this.$onHeader = onHeader;
      this.$onItem = onItem;
      this.$onSelect = onSelect;
      this.$onFooter = onFooter;
   }

   @Override
   public final Object invoke(Object o) {
      F.C_2 scope = (F.C_2) o;
      boolean enabled = this.$enabled;
      ComponentBlocks$Header header = new ComponentBlocks$Header(this.$onHeader, enabled);
      // Added first, so the header comes before every row.
      scope.b(null, null, new h0.a_2(27163358, true, header));
      SearchAddressViewModel state = this.$state;
      List<ScreenItem.Item> items = state.items;
      // The key, content type and row builders all read this same list, and the row count is its
      // size at this moment, so 5 items give 5 rows.
      ItemKeyProvider keyProvider = new ItemKeyProvider(0);
      int size = items.size();
      ComponentBlocks$ItemKey key = new ComponentBlocks$ItemKey(keyProvider, items);
      ComponentBlocks$ItemContentType contentType = new ComponentBlocks$ItemContentType(items);
      // The row builder also gets the full state and the enabled flag, so rows see the same state
      // object as the rest of the screen.
      ComponentBlocks$ItemRow row = new ComponentBlocks$ItemRow(items, enabled, state, this.$onItem, this.$onSelect);
      scope.d(size, key, contentType, new h0.a_2(-632812321, true, row));
      ComponentBlocks$Footer footer = new ComponentBlocks$Footer(this.$onFooter, enabled);
      // Added last, so the footer follows the rows.
      scope.b(null, null, new h0.a_2(-847106233, true, footer));
      return kotlin.Unit.INSTANCE;
   }
}
