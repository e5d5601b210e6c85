/*
 * Zero-argument callback that empties a text field. It calls the view model's renameFavourite with
 * the field's id and an empty string, so the field's entry is renamed to "".
 */
package app.customfields;

import customfields.CustomFieldsViewModel;
import domain.form.DomainTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFieldAction implements Function0 {
  public final CustomFieldsViewModel viewModel;
  public final DomainTextField field;

  public ClearFieldAction(CustomFieldsViewModel viewModel, DomainTextField field) {
    this.viewModel = viewModel;
    this.field = field;
  }

  @Override
  public final Object invoke() {
    this.viewModel.renameFavourite(this.field.getId(), "");
    return Unit.INSTANCE;
  }
}
