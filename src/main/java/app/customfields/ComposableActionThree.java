/*
 * Recomposition callback that runs the custom fields content composable again with the three
 * flags, the toolbar model and the items captured at construction.
 */
package app.customfields;

import app.coupon.model.ToolbarModel;
import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionThree implements Function2 {
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final boolean thirdFlag;
  public final ToolbarModel toolbarModel;
  public final List items;
  public final int changed;

  public ComposableActionThree(boolean firstFlag, boolean secondFlag, boolean thirdFlag, ToolbarModel toolbarModel, List items, int changed) {
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.toolbarModel = toolbarModel;
    this.items = items;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    ((Integer) changedArg).intValue();
    int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
    CustomFieldsScreenKt.CustomFieldsContent(this.firstFlag, this.secondFlag, this.thirdFlag, this.toolbarModel, this.items);
    return Unit.INSTANCE;
  }
}
