/*
 * Zero-argument callback that resets a select field. The matching select model in the favourites
 * list gets empty text and no suggestions, and the copy is posted. A coroutine then clears the
 * stored selection for the field id. The coroutine is launched even when no entry matched or the
 * list was null.
 */
package app.customfields;

import customfields.CustomFieldsViewModel;
import app.coupon.model.CustomFieldModel;
import app.coupon.model.CustomFieldSelectModel;
import app.coupon.model.InputFieldModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import domain.form.DomainSelectField;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ResetFieldAction implements Function0 {
  public final CustomFieldsViewModel viewModel;
  public final DomainSelectField field;

  public ResetFieldAction(CustomFieldsViewModel viewModel, DomainSelectField field) {
    this.viewModel = viewModel;
    this.field = field;
  }

  @Override
  public final Object invoke() {
    String id = this.field.getId();
    CustomFieldsViewModel viewModel = this.viewModel;
    MutableLiveData<List<CustomFieldModel>> favourites = viewModel.getFavourites();
    List<CustomFieldModel> current = favourites.getValue();
    List mutableList;
    if (current != null) {
      // The list is copied so a new list is posted; a null value leaves mutableList null, and null
      // is posted.
      mutableList = CollectionsKt.toMutableList((Collection) current);
    } else {
      mutableList = null;
    }
    List<CustomFieldModel> currentForIndex = favourites.getValue();
    Integer index;
    if (currentForIndex != null) {
      // Linear search by id: with ids [a, b, c] and id c it stops at position 2; if nothing
      // matches, position becomes -1.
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
    // Not found becomes null, so the replacement is skipped, though the post and the coroutine
    // below still happen.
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
      CustomFieldSelectModel updatedModel;
      // An entry that is not a select model is left unchanged.
      if (selectModel != null) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // The text is set to "" and suggestions to empty; the mask marks every other argument as
        // kept.
        // The copy keeps every field but those the mask replaced (Java cannot call the synthetic copy$default).
        InputFieldModel m = selectModel.getInputFieldModel();
        InputFieldModel inputFieldModel = selectModel.getInputFieldModel().copy(m.getTitle(), m.getSubtitle(), "", m.getHint(), m.getMaxCount(), m.getTag(), m.getErrorText(), m.isFocused(), m.isEnabled(), m.getVisualTransformation(), m.getOnValueChange(), m.getOnFocusChange(), emptyList, m.getTrailingIcon(), m.getOnClick(), m.getOnClear(), m.getOnDismissSuggestions());
        String selectId = selectModel.getId();
        updatedModel = new CustomFieldSelectModel(selectId, inputFieldModel);
      } else {
        updatedModel = null;
      }
      if (updatedModel != null) {
        mutableList.set(position, updatedModel);
      }
    }
    // The list update is queued before clearSelection starts and does not wait for it.
    favourites.postValue(mutableList);
    // The job runs on the IO dispatcher in the view model scope, so it is cancelled when the view
    // model clears.
    // The clearing is the suspend clearSelection (Java cannot call the synthetic launch$default).
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
        (scope, continuation) -> ClearSelectionJobKt.clearSelection(viewModel, id, (kotlin.coroutines.Continuation) continuation));
    return Unit.INSTANCE;
  }
}
