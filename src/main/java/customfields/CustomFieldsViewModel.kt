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
import dispatch.EventDispatcher
import favouritedata.FavouriteTypeUseCase
import favouritedata.FavouritesRepository
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase
import app.coupon.model.CustomFieldModel
import app.coupon.model.CustomFieldSelectModel
import app.coupon.model.CustomFieldTextModel
import domain.form.DomainFields
import domain.form.DomainSelectField
import domain.form.DomainTextField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Outcome
import app.obnotix.ObnoTixUseCase
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync

class CustomFieldsViewModel(
    application: Application,
    val repository: FetchBusinessCustomFieldsUseCase,
    val events: EventDispatcher,
    val loadUseCase: ErrorState,
    val navigator: ObnoTixUseCase,
    val favouriteTypeUseCase: FavouriteTypeUseCase,
    val favouritesRepository: FavouritesRepository
) : BaseViewModel(application) {

    /**
     * Holds the last fetched fields; getSelectedFavourites and setSelectionValues read it, and it
     * stays null until the fetch succeeds.
     */
    var pendingSelection: DomainFields? = null

    val favourites = MutableLiveData<List<CustomFieldModel>?>()

    /**
     * The mapped list re-derives suggestions on every change to favourites; a select field is
     * enabled only while it already holds a non-blank value.
     */
    val displayedFavourites: LiveData<List<CustomFieldModel>?> = favourites.map { favourites ->
        favourites?.map { favourite ->
            when (favourite) {
                is CustomFieldSelectModel -> favourite.copy(
                    isEnabledAndShowSuggestions = !favourite.inputFieldModel.value.isNullOrBlank(),
                    inputFieldModel = favourite.inputFieldModel.copy(suggestions = favouriteTypeUseCase(favourite))
                )
                else -> {
                    favourite
                }
            }
        }
    }

    override fun onStart() {
        setViewState(2)

        // The fetch runs on the IO dispatcher, so results reach favourites through postValue
        // rather than a direct set.
        viewModelScope.launch(Dispatchers.IO) {
            when (val favouriteCustomFields = repository()) {
                is Outcome.Failure -> {
                    // On failure pendingSelection and favourites are left as they were, so later
                    // reads see the previous state or null.
                    emitErrorAndCancel()
                }

                is Outcome.Success -> {
                    pendingSelection = favouriteCustomFields.value
                    favourites.postValue(favouriteCustomFields.value.fields.map { CustomFieldModel.create(it) })
                }
            }
        }
    }

    override fun onResume() {
        // send page view event
        trackAsync(loadUseCase, BookingCustomFieldsViewedEvent)
    }

    override fun onStop() {
        favouritesRepository.cancel()
    }

    fun emitErrorAndCancel() {
        messageEvents.postValue(Event(GenericDialogErrorEvent()))
        favouritesRepository.cancel()
    }

    fun getSelectedFavourites(): DomainFields {
        // Each domain field takes the current input value of the model with the same id; fields of
        // other types are dropped, and a null pendingSelection yields empty DomainFields.
        return pendingSelection?.fields?.mapNotNull { field ->
            when (field) {
                is DomainSelectField -> {
                    field.copy(selection = favourites.value?.find {
                        return@find it.id == field.id
                    }?.inputFieldModel?.value)
                }

                is DomainTextField -> {
                    field.copy(selection = favourites.value?.find {
                        return@find it.id == field.id
                    }?.inputFieldModel?.value)
                }

                else -> null
            }
        }?.let { DomainFields(it) } ?: DomainFields(emptyList())
    }

    /**
     * Only a text field's value changes; an unknown id or a non-text model still reposts an
     * unchanged copy of the list.
     */
    fun renameFavourite(id: String, name: String) {
        val valueCopy = favourites.value?.toMutableList()
        // indexOfFirst gives -1 when no id matches, which takeIf turns into null so no set
        // happens.
        val position = favourites.value?.indexOfFirst { fav -> fav.id == id }?.takeIf { it != -1 }

        position?.let {
            val value = valueCopy?.get(it)
            val model = value as? CustomFieldTextModel
            val newValue = model?.copy(inputFieldModel = model.inputFieldModel.copy(value = name))

            newValue?.let {
                valueCopy?.set(position, newValue)
            }
        }
        // A null list stays null, because valueCopy is null whenever favourites has no value.
        favourites.postValue(valueCopy)
    }

    /**
     * The suggestions come from the DomainSelectField with the same id in pendingSelection, or are
     * empty when none matches.
     */
    fun setSelectionValues(id: String) {
        val valueCopy = favourites.value?.toMutableList()
        val values = pendingSelection?.fields?.filterIsInstance<DomainSelectField>()?.find { it.id == id }?.values
        val position = favourites.value?.indexOfFirst { it.id == id }?.takeIf { it != -1 }

        position?.let {
            val value = valueCopy?.get(it)
            val model = value as? CustomFieldSelectModel
            // a field that already has a value offers no suggestions
            val suggestions = if (!model?.inputFieldModel?.value.isNullOrBlank()) {
                emptyList()
            } else {
                values ?: emptyList()
            }
            val newValue = model?.copy(inputFieldModel = model.inputFieldModel.copy(suggestions = suggestions))

            newValue?.let {
                valueCopy?.set(position, newValue)
            }
        }

        favourites.postValue(valueCopy)
    }
}
