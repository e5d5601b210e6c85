/*
 * Expand/collapse callback for a select field. Expanding passes the field id to the view model's
 * setSelectionValues. Collapsing copies the favourites list, empties the matching select model's
 * suggestions while keeping its text, and posts the copy.
 */
package app.customfields;

import customfields.CustomFieldsViewModel;
import app.coupon.model.CustomFieldModel;
import app.coupon.model.CustomFieldSelectModel;
import app.coupon.model.InputFieldModel;

import androidx.lifecycle.MutableLiveData;

import domain.form.DomainSelectField;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleFieldAction implements Function2 {
  public final CustomFieldsViewModel viewModel;
  public final DomainSelectField field;

  public ToggleFieldAction(CustomFieldsViewModel viewModel, DomainSelectField field) {
    this.viewModel = viewModel;
    this.field = field;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Unboxing a null first argument throws NullPointerException; the second argument is not read.
    boolean expanded = (Boolean) obj;
    String id = this.field.getId();
    CustomFieldsViewModel viewModel = this.viewModel;
    // false collapses the field, and only this path edits the list.
    if (!expanded) {
      MutableLiveData<List<CustomFieldModel>> favourites = viewModel.getFavourites();
      List<CustomFieldModel> current = favourites.getValue();
      CustomFieldSelectModel updatedModel = null;
      List mutableList;
      if (current != null) {
        mutableList = CollectionsKt.toMutableList((Collection) current);
      } else {
        mutableList = null;
      }
      // The index found in this second read is applied to the copy: with ids [a, b] and id b,
      // position 1 is replaced.
      List<CustomFieldModel> currentForIndex = favourites.getValue();
      Integer index;
      if (currentForIndex != null) {
        Iterator<CustomFieldModel> iterator = currentForIndex.iterator();
        int position = 0;
        while (true) {
          if (iterator.hasNext()) {
            if (!Intrinsics.areEqual(iterator.next().getId(), id)) {
              position++;
              continue;
            }
          } else {
            position = -1;
          }
          index = position;
          break;
        }
      } else {
        index = null;
      }
      // -1 (the id is absent) becomes null, so nothing is replaced but the copy is still posted.
      if (index != null && index.intValue() == -1) {
        index = null;
      }
      if (index != null) {
        int position = index.intValue();
        CustomFieldModel customFieldModel;
        if (mutableList != null) {
          customFieldModel = (CustomFieldModel) mutableList.get(position);
        } else {
          customFieldModel = null;
        }
        CustomFieldSelectModel selectModel;
        if (customFieldModel instanceof CustomFieldSelectModel) {
          selectModel = (CustomFieldSelectModel) customFieldModel;
        } else {
          selectModel = null;
        }
        // An entry that is not a select model is left unchanged.
        if (selectModel != null) {
          EmptyList emptyList = EmptyList.INSTANCE;
          // This mask keeps the typed text and only empties the suggestions, unlike
          // ResetFieldAction's mask.
          // The copy keeps every field but those the mask replaced (Java cannot call the synthetic copy$default).
          InputFieldModel m = selectModel.getInputFieldModel();
          InputFieldModel inputFieldModel = selectModel.getInputFieldModel().copy(m.getTitle(), m.getSubtitle(), m.getValue(), m.getHint(), m.getMaxCount(), m.getTag(), m.getErrorText(), m.isFocused(), m.isEnabled(), m.getVisualTransformation(), m.getOnValueChange(), m.getOnFocusChange(), emptyList, m.getTrailingIcon(), m.getOnClick(), m.getOnClear(), m.getOnDismissSuggestions());
          String selectId = selectModel.getId();
          updatedModel = new CustomFieldSelectModel(selectId, inputFieldModel);
        }
        if (updatedModel != null) {
          mutableList.set(position, updatedModel);
        }
      }
      // Posted even when nothing matched; if favourites held no value, null is posted.
      favourites.postValue(mutableList);
    } else {
      // The expand path does not change the favourites list in this method.
      viewModel.setSelectionValues(id);
    }
    return Unit.INSTANCE;
  }
}
