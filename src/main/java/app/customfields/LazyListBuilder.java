/*
 * LazyColumn content block that adds one lazy item per custom field. Each item's content type
 * comes from CustomFieldsContentType, and CustomFieldsItemContent renders the item.
 */
package app.customfields;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListBuilder implements Function1 {
  public final List fields;
  public final ArrayList fieldItems;

  public LazyListBuilder(ArrayList fieldItems, List fields) {
    this.fields = fields;
    this.fieldItems = fieldItems;
  }

  @Override
  public final Object invoke(Object obj) {
    LazyListScope scope = (LazyListScope) obj;
    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
    List list = this.fields;
    // The item count comes from fields, and fieldItems is passed with it to the item content, so
    // item positions index into fields.
    int size = list.size();
    CustomFieldsContentType contentType = new CustomFieldsContentType(list);
    CustomFieldsItemContent customFieldsItemContent = new CustomFieldsItemContent(this.fieldItems, list);
    // Passing null keys leaves the items keyed by their position.
    scope.items(size, null, contentType, new ComposableLambdaImpl(-1091073711, true, customFieldsItemContent));
    return Unit.INSTANCE;
  }
}
