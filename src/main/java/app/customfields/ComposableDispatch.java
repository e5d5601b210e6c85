/*
 * One recomposition callback that serves three composables. variant chooses which one runs again,
 * and the captured target is cast to the type that composable needs.
 */
package app.customfields;

import app.coupon.cell.HeaderCellModel;
import app.di.modules.ComposeUtils;
import app.tip.setdefault.SetDefaultTipScreenKtKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rating.RatingComponents;
import rating.RatingViewModel;

public final class ComposableDispatch implements Function2 {
  public final int variant;
  /**
   * Left untyped so one class can carry a list, a view model or a header model.
   */
  public final Object target;
  public final int changed;

  public ComposableDispatch(Object target, int changed, int variant) {
    this.variant = variant;
    this.target = target;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    int flags;
    int variant = this.variant;
    ((Integer) changedArg).intValue();
    // Variant 0 expects a List of custom fields, 1 a RatingViewModel, and any other value a
    // HeaderCellModel; the target must match the variant chosen at construction or the cast fails.
    switch (variant) {
      case 0:
        flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CustomFieldsScreenKt.CustomFieldsList((List) this.target);
        break;
      case 1:
        flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        RatingComponents.INSTANCE.RatingScreen((RatingViewModel) this.target);
        break;
      default:
        flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        SetDefaultTipScreenKtKt.SectionHeader((HeaderCellModel) this.target);
        break;
    }
    return Unit.INSTANCE;
  }
}
