/*
 * Text-change callback for a text field that passes each new value to the view model's
 * renameFavourite under the field's id.
 */
package app.customfields;

import customfields.CustomFieldsViewModel;
import domain.form.DomainTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextChangeHandler implements Function2 {
  public final CustomFieldsViewModel viewModel;
  public final DomainTextField field;

  public TextChangeHandler(CustomFieldsViewModel viewModel, DomainTextField field) {
    this.viewModel = viewModel;
    this.field = field;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    String str = (String) obj;
    // The second argument is not read; a null value fails the check, which names the parameter
    // value.
    Intrinsics.checkNotNullParameter(str, "value");
    this.viewModel.renameFavourite(this.field.getId(), str);
    return Unit.INSTANCE;
  }
}
