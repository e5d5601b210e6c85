/*
 * Recomposition callback for two composables. Each is built through its own constructor, and that
 * constructor fixes the variant. An instance holds a modifier, a model, content, an extra value
 * and change bits. On invoke it calls the matching composable again, passing the supplied
 * composer.
 */
package app.customfields;

import app.coupon.model.CustomFieldSelectModel;
import app.di.modules.ComposeUtils;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import challenge.ChallengeViewModelBase;

import com.stripe.android.paymentsheet.ui.b_2;

import compose.ContentModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rating.ViewWrapper;

public final class ComposableModifierAction implements Function2 {
  public final int variant;
  public final Object model;
  public final Object content;
  public final Modifier modifier;
  public final Object extra;
  public final int changed;

  /**
   * Sets variant 1: model, content and extra hold a ChallengeViewModelBase, a ViewWrapper and a
   * ScrollState, which are passed to b_2.g.
   */
  public ComposableModifierAction(ChallengeViewModelBase model, ViewWrapper content, Modifier modifier, ScrollState extra, int changed) {
    this.variant = 1;
    this.model = model;
    this.content = content;
    this.modifier = modifier;
    this.extra = extra;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    // Both branches pass the composer and the captured change bits, ORed with 1 and run through
    // updateChangedFlags, to the composable they call.
    switch (this.variant) {
      case 0:
        ((Integer) changedArg).getClass();
        CustomFieldsScreenKt.TextFieldItem(this.modifier, (CustomFieldSelectModel) this.model, (ContentModifier) this.content, (ContentModifier) this.extra, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      default:
        ((Integer) changedArg).getClass();
        b_2.g((ChallengeViewModelBase) this.model, (ViewWrapper) this.content, this.modifier, (ScrollState) this.extra, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
  }

  /**
   * Sets variant 0: the select model and the two ContentModifier values are passed to
   * TextFieldItem, with the modifier first.
   */
  public ComposableModifierAction(Modifier modifier, CustomFieldSelectModel model, ContentModifier content, ContentModifier extra, int changed) {
    this.variant = 0;
    this.modifier = modifier;
    this.model = model;
    this.content = content;
    this.extra = extra;
    this.changed = changed;
  }
}
