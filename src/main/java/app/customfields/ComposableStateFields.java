/*
 * Recomposition callback that runs SelectFieldItem again with the captured modifier, text field
 * model and two r0.B_2 content values.
 */
package app.customfields;

import app.coupon.model.CustomFieldTextModel;
import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableStateFields implements Function2 {
  public final Modifier modifier;
  public final CustomFieldTextModel field;
  public final r0.B_2 firstContent;
  public final r0.B_2 secondContent;
  public final int changed;

  public ComposableStateFields(Modifier modifier, CustomFieldTextModel field, r0.B_2 firstContent, r0.B_2 secondContent, int changed) {
    this.modifier = modifier;
    this.field = field;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    ((Integer) changedArg).getClass();
    int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
    CustomFieldsScreenKt.SelectFieldItem(this.modifier, this.field, this.firstContent, this.secondContent);
    return Unit.INSTANCE;
  }
}
