/*
 * Drives a screen that lists supported languages, marks the user's current one, lets the user pick
 * another and saves it. fetchLanguages loads the supported locales and the user's language
 * concurrently, and publishes selectable cells only when the user's language is among them.
 * Tapping a cell records selectedLanguage and refreshes the selection marks. The save handler then
 * sends that language, dismissing on success or showing an error. Header, button and list are
 * LiveData the UI observes, and network and analytics work runs on the IO dispatcher.
 */
package app.communication.language

import app.R
import domain.usecase.analytics.Analytics
import analytics.events.UpdateCommunicationLanguageSaveFailedEvent
import analytics.events.UpdateCommunicationLanguageSaveSelectedEvent
import analytics.events.UpdateCommunicationLanguageSaveSucceededEvent
import analytics.events.UpdateCommunicationLanguageViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresssearch.PrebookingPickupHandler
import app.core.Event
import app.core.getCapitalizedLanguage
import app.coupon.cell.IconModel
import app.coupon.cell.SelectableCellModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.dialog.events.GenericDialogErrorEvent
import app.language.FetchUserCommunicationLanguageUseCaseImpl
import app.locale.SupportedLocales
import app.ui.common.BaseViewModel
import app.ui.common.BaseViewState
import app.ui.common.NoButtonStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.result.Outcome
import app.result.Result
import profile.locale.UpdateUserProfileLocaleUseCaseImpl
import ui.StringResolver
import java.util.Locale

/**
 * Presentation logic for the stand alone flow where users can select and save a new language
 * */
class UserCommunicationLanguageViewModel(
    application: Application,
    private val eventChannel: Analytics,
    private val communicationLanguagesFetcher: SupportedLocales,
    private val userLanguageFetcher: FetchUserCommunicationLanguageUseCaseImpl,
    private val languageUpdater: UpdateUserProfileLocaleUseCaseImpl,
    private val dismisser: () -> Unit
): BaseViewModel(application) {

    /**
     * Header model with a title, a subtitle and a back icon whose click calls requestDismiss; it
     * is set once, in init.
     */
    val dialogState = MutableLiveData<ToolbarModel>()
    /**
     * Save button model; it starts disabled and not loading, and later steps copy the current
     * value to flip isLoading or isEnabled, so those updates only take effect once it holds a
     * value.
     */
    val toolbarState = MutableLiveData<PrimaryButtonModel>()
    /**
     * Cells built by fetchLanguages; onLanguageItemSelected rebuilds them from the current value
     * to move the selection mark.
     */
    val languageItems = MutableLiveData<List<SelectableCellModel<CommunicationLanguageItemModel>>>()

    // The user's current communication language, set once it is found among the available languages
    private var currentLanguage: String? = null
    /**
     * Id (language code) of the last tapped cell; it is null until a tap, and saving stops before
     * calling the updater while it is null.
     */
    private var selectedLanguage: String? = null

    init {
        // dialogState is assigned through value, so it is set immediately, while the toolbar uses
        // postValue and is applied on a later main-thread pass.
        initialiseDialog()
        initialiseToolbar()
    }

    private fun initialiseDialog() {
        dialogState.value = ToolbarModel(
            title = StringResolver.resolve(this, R.string.update_communication_language_title),
            subtitle = StringResolver.resolve(this, R.string.update_communication_language_subtitle),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_chevron_left_black,
                onClick = ::requestDismiss
            )
        )
    }

    private fun initialiseToolbar() {
        toolbarState.postValue(
            PrimaryButtonModel(
                title = StringResolver.resolve(this, R.string.update_communication_language_save),
                isLoading = false,
                isEnabled = false,
                onClick = ::onRequestSaveCommunicationLanguage
            )
        )
    }

    private fun onRequestSaveCommunicationLanguage() {
        // Shows the spinner before the background work starts; neither result branch below resets
        // isLoading itself.
        toolbarState.postValue(
            toolbarState.value?.copy(
                isLoading = true
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.track(UpdateCommunicationLanguageSaveSelectedEvent)
            val saveLanguage = selectedLanguage ?: return@launch
            // Locale.forLanguageTag turns the stored code, e.g. "de", into a Locale. An Empty
            // outcome counts as success, so the screen closes, while Failure keeps it open and
            // posts a generic error dialog.
            when (languageUpdater.updateLocale(Locale.forLanguageTag(saveLanguage))) {
                is Outcome.Empty -> {
                    eventChannel.track(UpdateCommunicationLanguageSaveSucceededEvent)
                    statusMessageEvents.postValue(Event(NoButtonStyle.NONE))
                    dismisser()
                }
                is Outcome.Failure -> {
                    eventChannel.track(UpdateCommunicationLanguageSaveFailedEvent)
                    statusMessageEvents.postValue(Event(NoButtonStyle.NONE))
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }.invokeOnCompletion { PrebookingPickupHandler(this, 1).invoke(it) }
    }

    private fun onLanguageItemSelected(item: CommunicationLanguageItemModel) {
        selectedLanguage = item.id
        // Each cell is copied with isSelected recomputed against the new id, so only cells whose
        // id equals the tapped id are marked.
        languageItems.postValue(languageItems.value?.map { language ->
            SelectableCellModel(
                selection = language.selection,
                text = language.text,
                onClick = language.onClick,
                isSelected = language.selection.id == selectedLanguage
            )
        })
        // This is non-null only when currentLanguage and selectedLanguage are both set and
        // LanguageChangeHandler returns a non-null value; before fetchLanguages has published the
        // list, currentLanguage is null and the button is disabled.
        val success =
            currentLanguage?.let { current ->
                selectedLanguage?.let { selected ->
                    LanguageChangeHandler(this@UserCommunicationLanguageViewModel)
                        .invoke(current, selected)
                }
            }

        // Only the null case is handled here; a non-null result leaves the button state unchanged.
        if (success == null) {
            toolbarState.postValue(
                toolbarState.value?.copy(
                    isEnabled = false
                )
            )
        }
    }

    fun fetchLanguages() {
        with(viewModelScope) {
            launch(Dispatchers.IO) {
                // Both requests start before either is awaited, so they run concurrently, and the
                // order of the awaits does not change the total wait.
                val communicationLanguageRequestAsync = viewModelScope.async(Dispatchers.IO) {
                    communicationLanguagesFetcher.supportedLocales()
                }
                val userLanguageRequestAsync = viewModelScope.async(Dispatchers.IO) {
                    userLanguageFetcher.fetchUserCommunicationLanguage()
                }
                val languagesResult = communicationLanguageRequestAsync.await()
                val userLanguageResult = userLanguageRequestAsync.await()
                if (languagesResult is Result.SuccessResult && userLanguageResult is Result.SuccessResult) {
                    val languageList = languagesResult.data

                    // Becomes true when any supported locale shares the user's language. A user on
                    // "fr" with "en" and "fr" supported gets the "fr" cell selected; with only
                    // "en" and "de" supported it stays false and the list is dropped.
                    var shouldDisplaySaveButton = false
                    val items = languageList.map {
                        if (userLanguageResult.data.language == it.language) {
                            shouldDisplaySaveButton = true
                        }
                        SelectableCellModel(
                            selection = CommunicationLanguageItemModel(
                                id = it.language,
                                displayText = it.getCapitalizedLanguage()
                            ),
                            text = it.getCapitalizedLanguage(),
                            onClick = ::onLanguageItemSelected,
                            isSelected = userLanguageResult.data.language == it.language
                        )
                    }
                    (if (shouldDisplaySaveButton) items else emptyList()).let {
                        // If there are no items our stand alone flow should not continue
                        if (it.isEmpty()) {
                            setViewState(BaseViewState.SHOW_LOADING)
                        } else {
                            // currentLanguage is set only here, after the list is known to contain
                            // it, which later lets onLanguageItemSelected compare against it.
                            currentLanguage = userLanguageResult.data.language
                            languageItems.postValue(it)
                            setViewState(BaseViewState.HIDE_LOADING)
                        }
                    }
                } else {
                    // Reached when either request does not return SuccessResult; the screen stays
                    // in its loading state.
                    setViewState(BaseViewState.SHOW_LOADING)
                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only records the viewed analytics event; it does not reload the languages.
            eventChannel.track(UpdateCommunicationLanguageViewedEvent)
        }
    }

    /**
     * Also bound to the header's back icon, so back navigation and an explicit dismiss request
     * share this path.
     */
    override fun requestDismiss() {
        dismisser()
    }

}
