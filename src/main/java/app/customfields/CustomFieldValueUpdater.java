/*
 * Text-change callback for a select field that stores the typed value and recomputes the
 * suggestions shown under the field. Options come from the select field with the same id inside
 * the view model's pending selection. Options that start with the value, ignoring case, become
 * suggestions. The favourites LiveData list is then copied, the matching select model is replaced
 * with one holding the new text and suggestions, and the copy is posted back.
 */
package app.customfields;

import customfields.CustomFieldsViewModel;
import app.coupon.model.CustomFieldModel;
import app.coupon.model.CustomFieldSelectModel;
import app.coupon.model.InputFieldModel;

import androidx.lifecycle.MutableLiveData;

import domain.form.DomainFields;
import domain.form.DomainSelectField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomFieldValueUpdater implements Function2 {
  public final CustomFieldsViewModel viewModel;
  public final DomainSelectField field;

  public CustomFieldValueUpdater(CustomFieldsViewModel viewModel, DomainSelectField field) {
    this.viewModel = viewModel;
    this.field = field;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument is not read; a null value fails the check, which names the parameter
    // value.
    String value = (String) obj;
    Intrinsics.checkNotNullParameter(value, "value");
    String id = this.field.getId();
    CustomFieldsViewModel viewModel = this.viewModel;
    DomainFields pendingSelection = viewModel.getPendingSelection();
    CustomFieldSelectModel updatedModel = null;
    List<String> options;
    // With no pending selection, or no select field with this id, options stay null and the
    // suggestions end up empty.
    if (pendingSelection != null) {
      Iterable fields = (Iterable) pendingSelection.getFields();
      ArrayList selectFields = new ArrayList<>();
      for (Object candidate : fields) {
        if (candidate instanceof DomainSelectField) {
          selectFields.add(candidate);
        }
      }
      Iterator iterator = selectFields.iterator();
      Object next;
      // Finds the first select field with an equal id; if the list runs out, next is left null.
      do {
        if (!iterator.hasNext()) {
          next = null;
          break;
        }
        next = iterator.next();
      } while (!((DomainSelectField) next).getId().equals(id));
      DomainSelectField selectField = (DomainSelectField) next;
      if (selectField != null) {
        options = selectField.getValues();
      } else {
        options = null;
      }
    } else {
      options = null;
    }
    MutableLiveData<List<CustomFieldModel>> favourites = viewModel.getFavourites();
    List<CustomFieldModel> current = favourites.getValue();
    List mutableList;
    if (current != null) {
      mutableList = CollectionsKt.toMutableList((Collection) current);
    } else {
      mutableList = null;
    }
    // The index found in this second read of the LiveData is applied to the copy made above.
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
    // -1 means the id is absent; turning it into null skips the replacement, but the copy is still
    // posted.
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
      EmptyList emptyList = EmptyList.INSTANCE;
      List suggestions;
      if (options != null) {
        ArrayList matching = new ArrayList<>();
        suggestions = matching;
        for (String option : options) {
          // Prefix match ignoring case: with options [Paris, Parma, Rome] and value "par", the
          // suggestions are [Paris, Parma].
          if (StringsKt.startsWith(option, value, true)) {
            matching.add(option);
          }
        }
      } else {
        suggestions = emptyList;
      }
      // Suggestions are hidden once the typed value matches an option exactly.
      Iterator iterator = suggestions.iterator();
      Object exactMatch;
      do {
        if (!iterator.hasNext()) {
          exactMatch = null;
          break;
        }
        exactMatch = iterator.next();
      } while (!StringsKt.equals((String) exactMatch, value, false));
      List shownSuggestions = exactMatch == null ? suggestions : emptyList;
      // An entry that is not a select model is left unchanged.
      if (selectModel != null) {
        // The mask marks which arguments keep their old values; here the text and suggestions are
        // replaced.
        // The copy keeps every field but those the mask replaced (Java cannot call the synthetic copy$default).
        InputFieldModel m = selectModel.getInputFieldModel();
        InputFieldModel inputFieldModel = selectModel.getInputFieldModel().copy(m.getTitle(), m.getSubtitle(), value, m.getHint(), m.getMaxCount(), m.getTag(), m.getErrorText(), m.isFocused(), m.isEnabled(), m.getVisualTransformation(), m.getOnValueChange(), m.getOnFocusChange(), shownSuggestions, m.getTrailingIcon(), m.getOnClick(), m.getOnClear(), m.getOnDismissSuggestions());
        String selectId = selectModel.getId();
        updatedModel = new CustomFieldSelectModel(selectId, inputFieldModel);
      }
      if (updatedModel != null) {
        mutableList.set(position, updatedModel);
      }
    }
    // If favourites held no value, null is posted.
    favourites.postValue(mutableList);
    return Unit.INSTANCE;
  }
}
