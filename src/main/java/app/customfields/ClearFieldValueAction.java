/*
 * Zero-argument callback for a select field that rebuilds the view model's favourites list. In the
 * rebuilt list the field's suggestions are emptied and its typed text is kept. It copies the
 * current list, finds the entry whose id equals the field's id, replaces a select model found
 * there with a new one, and posts the copy back to the LiveData. Entries that are not select
 * models stay as they were.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFieldValueAction implements Function0 {
  public final CustomFieldsViewModel viewModel;
  public final DomainSelectField field;

  public ClearFieldValueAction(CustomFieldsViewModel viewModel, DomainSelectField field) {
    this.viewModel = viewModel;
    this.field = field;
  }

  @Override
  public final Object invoke() {
    String id = this.field.getId();
    MutableLiveData<List<CustomFieldModel>> favourites = this.viewModel.getFavourites();
    // The list is copied so the posted value is a new list and not the one observers already hold;
    // a null current value leaves mutableList null, and null is what gets posted.
    List<CustomFieldModel> current = favourites.getValue();
    CustomFieldSelectModel updatedModel = null;
    List mutableList;
    if (current != null) {
      mutableList = CollectionsKt.toMutableList((Collection) current);
    } else {
      mutableList = null;
    }
    // The value is read a second time for the search, and the position found is then used to index
    // the copy made above.
    List<CustomFieldModel> currentForIndex = favourites.getValue();
    Integer index;
    if (currentForIndex != null) {
      Iterator<CustomFieldModel> iterator = currentForIndex.iterator();
      int position = 0;
      // Linear search for the first entry with an equal id: with ids [a, b, c] and id b it stops
      // at position 1; if nothing matches, position becomes -1.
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
    // A result of -1 (not found) is turned into null, so one null check below covers both a
    // missing list and a missing id.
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
      // A matching entry that is not a select model gets no replacement, but the unchanged copy is
      // still posted below.
      if (selectModel != null) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Same mask as the close path of ToggleFieldAction: text kept, suggestions emptied.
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
    // postValue delivers the list to observers on the main thread later, not within this call.
    favourites.postValue(mutableList);
    return Unit.INSTANCE;
  }
}
