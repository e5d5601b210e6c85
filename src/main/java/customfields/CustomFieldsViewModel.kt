/*
 * Loads a business's custom form fields on start and keeps one row model per select or text field
 * in a LiveData list. The toolbar is rebuilt from that list whenever it changes. Each row edit
 * copies the list, replaces a single model and posts the copy. getSelectedFavourites merges the
 * rows' current values back into the fetched fields for validation. Until a fetch succeeds,
 * pendingSelection and the row list are null, so lookups find nothing. A failed fetch posts a
 * generic error dialog and runs favouritesRepository, which onStop also runs.
 */
package customfields

import analytics.ErrorState
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.events2.BookingCustomFieldsViewedEvent
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import validation.FieldValidator
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase
import app.coupon.model.CustomFieldModel
import app.coupon.model.CustomFieldSelectModel
import app.coupon.model.CustomFieldTextModel
import domain.form.DomainFields
import domain.form.DomainSelectField
import domain.form.DomainTextField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Result
import app.obnotix.ObnoTixUseCaseImpl
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.ToolbarModel
import app.customfields.ClearFieldAction
import app.customfields.ClearFieldValueAction
import app.customfields.CustomFieldValueUpdater
import app.customfields.ResetFieldAction
import app.customfields.TextChangeHandler
import app.customfields.ToggleFieldAction
import app.customfields.customFieldNextClick
import com.belronex.passengerapp.R
import domain.form.FormField
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync

class CustomFieldsViewModel(
    application: Application,
    val repository: FetchBusinessCustomFieldsUseCase,
    val events: FieldValidator,
    val loadUseCase: ErrorState,
    val navigator: ObnoTixUseCaseImpl,
    val favouriteTypeUseCase: () -> Unit,
    val favouritesRepository: () -> Unit
) : BaseViewModel(application) {

    /**
     * Fields as last fetched; this is null until onStart's fetch succeeds, and until then
     * getSelectedFavourites returns an empty DomainFields.
     */
    var pendingSelection: DomainFields? = null

    /**
     * Row models in fetch order. This is null until the fetch posts, and every edit posts a whole
     * new list.
     */
    val favourites = MutableLiveData<List<CustomFieldModel>?>()

    /**
     * The sheet's toolbar, as the screen reads it: back dismisses, Next saves the fields and is
     * enabled only when the selected fields pass validation.
     */
    val displayedFavourites: LiveData<ToolbarModel> = favourites.map {
        // Rebuilt on every change to favourites, so Next's enabled flag is validated again after
        // each edit.
        ToolbarModel(
            title = getContext().getString(R.string.coupons_select),
            shouldCapitalizeTitle = false,
            toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_back, onClick = ::requestDismiss),
            toolbarAction = ActionableTextModel(getContext().getString(R.string.general_action_next), events.validate(getSelectedFavourites()), ::onCustomFieldNextClick),
        )
    }

    override fun onStart() {
        // Screen state 2 is set before the fetch and 0 only after a successful one; an error
        // leaves it at 2.
        setScreenState(2)

        // The fetch runs on the IO dispatcher, so the results leave through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val favouriteCustomFields = repository.getFields()) {
                is Result.ErrorResult -> {
                    emitErrorAndCancel()
                }

                is Result.SuccessResult -> {
                    // The fields are stored before the rows are posted, so that the toolbar map,
                    // which calls getSelectedFavourites, already finds them.
                    pendingSelection = favouriteCustomFields.data
                    favourites.postValue(favouriteCustomFields.data.fields.map { CustomFieldModel.create(it) })
                    setScreenState(0)
                }
            }
        }
    }

    /**
     * Tracked on every resume, so each return to the screen counts as another view.
     */
    override fun onResume() {
        // send page view event
        trackAsync(loadUseCase, BookingCustomFieldsViewedEvent)
    }

    override fun onStop() {
        // The same callback runs after a failed fetch in emitErrorAndCancel.
        favouritesRepository()
    }

    fun emitErrorAndCancel() {
        messageEvents.postValue(Event(GenericDialogErrorEvent()))
        favouritesRepository()
    }

    /**
     * Copies each fetched select or text field with the value of the row that has the same id, and
     * drops fields of any other kind. Example: text field "a" whose row holds "X" comes back with
     * value "X".
     */
    fun getSelectedFavourites(): DomainFields {
        return pendingSelection?.fields?.mapNotNull { field ->
            when (field) {
                is DomainSelectField -> {
                    // A field with no matching row, or with no rows yet, gets value null rather
                    // than keeping its fetched value.
                    field.copy(value = favourites.value?.find {
                        return@find it.id == field.id
                    }?.inputFieldModel?.value)
                }

                is DomainTextField -> {
                    field.copy(value = favourites.value?.find {
                        return@find it.id == field.id
                    }?.inputFieldModel?.value)
                }

                else -> null
            }
        }?.let { DomainFields(it) } ?: DomainFields(emptyList())
    }

    /**
     * Puts name into the text row with this id and leaves the other rows as they are. An unknown
     * id or a select row still posts an unchanged copy, which reruns the toolbar map.
     */
    fun renameFavourite(id: String, name: String) {
        val valueCopy = favourites.value?.toMutableList()
        // indexOfFirst gives -1 when no row matches; takeIf turns that into null, so no row is
        // touched.
        val position = favourites.value?.indexOfFirst { fav -> fav.id == id }?.takeIf { it != -1 }

        position?.let {
            val value = valueCopy?.get(it)
            val model = value as? CustomFieldTextModel
            val newValue = model?.copy(inputFieldModel = model.inputFieldModel.copy(value = name))

            newValue?.let {
                valueCopy?.set(position, newValue)
            }
        }
        // Posted even when nothing changed; if favourites was null, null is posted.
        favourites.postValue(valueCopy)
    }

    /**
     * Sets the suggestions of the select row with this id. Example: a row with an empty value
     * whose field offers [A, B] gets [A, B]; once it holds "A", it gets none.
     */
    fun setSelectionValues(id: String) {
        val valueCopy = favourites.value?.toMutableList()
        // The options come from the fetched field, so they are empty when pendingSelection is null
        // or no select field has this id.
        val values = pendingSelection?.fields?.filterIsInstance<DomainSelectField>()?.find { it.id == id }?.values
        val position = favourites.value?.indexOfFirst { it.id == id }?.takeIf { it != -1 }

        position?.let {
            val value = valueCopy?.get(it)
            val model = value as? CustomFieldSelectModel
            // a field that already has a value offers no suggestions
            val suggestions = if (!model?.inputFieldModel?.value.isNullOrBlank()) {
                emptyList()
            } else {
                // A null or blank value counts as empty, so whitespace still shows every option.
                values ?: emptyList()
            }
            // A text row with this id casts to null above, so only select rows change.
            val newValue = model?.copy(inputFieldModel = model.inputFieldModel.copy(suggestions = suggestions))

            newValue?.let {
                valueCopy?.set(position, newValue)
            }
        }

        favourites.postValue(valueCopy)
    }

    /** The toolbar's Next: the fields are saved on the booking on the IO dispatcher. */
    fun onCustomFieldNextClick() {
        // The launched job is not kept, so each tap starts its own save.
        viewModelScope.launch(Dispatchers.IO) { customFieldNextClick() }
    }

    /** A fetched field's row, its label marked when required, its edits handed to this view model. */
    @Suppress("UNCHECKED_CAST")
    private fun CustomFieldModel.Companion.create(field: FormField): CustomFieldModel = when (field) {
        is DomainSelectField -> CustomFieldSelectModel(field.id, InputFieldModel(
            title = if (field.isRequired) "${field.label} *" else field.label, hint = field.hintText, value = field.value,
            onValueChange = CustomFieldValueUpdater(this@CustomFieldsViewModel, field) as (String, Any?) -> Unit,
            onFocusChange = ToggleFieldAction(this@CustomFieldsViewModel, field) as (Boolean, Any?) -> Unit,
            onClear = ResetFieldAction(this@CustomFieldsViewModel, field) as () -> Unit,
            onDismissSuggestions = ClearFieldValueAction(this@CustomFieldsViewModel, field) as () -> Unit,
        ))
        is DomainTextField -> CustomFieldTextModel(field.id, InputFieldModel(
            title = if (field.isRequired) "${field.label} *" else field.label, hint = field.hintText, value = field.value,
            onValueChange = TextChangeHandler(this@CustomFieldsViewModel, field) as (String, Any?) -> Unit,
            onClear = ClearFieldAction(this@CustomFieldsViewModel, field) as () -> Unit,
        ))
    }
}
