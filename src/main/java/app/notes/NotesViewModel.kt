/*
 * Backs the note-to-driver sheet. load fetches the booking's note on the IO dispatcher and feeds
 * it through updateNotes, which is also the text field's change callback. updateNotes keeps the
 * note in a private field, copies it into the Compose field state and posts a new toolbar whose
 * Next action is enabled only when the validator accepts the text. Next tracks a saved event and
 * then saves the note. Success runs the navigator and then dismisses the sheet, while failure
 * posts a generic error dialog event.
 */
package app.notes

import app.validation.StringValidator
import app.analytics.ErrorState
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.NoteToDriverSavedEvent
import analytics.events2.NoteToDriverViewedEvent
import app.booking.notes.SaveBookingNotesUseCaseImpl
import app.core.Event
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.ToolbarModel
import app.booking.notes3.GetBookingNotesUseCaseImpl as NotesRepository
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import app.result.Result
import app.resources.resolveString as resolve
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync
import com.belronex.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesViewModel(
    application: Application,
    private val notesRepository: NotesRepository,
    private val updateNotesUseCase: SaveBookingNotesUseCaseImpl,
    private val validator: StringValidator,
    private val errorHandler: ErrorState,
    private val navigator: () -> Unit,
    private val dismissFunction: () -> Unit

) : BaseViewModel(application) {

    /**
     * onValueChange ignores its second argument and routes every edit through updateNotes, so
     * typing and loading share one path.
     */
    val notesState: MutableState<InputFieldModel> =
        mutableStateOf(
            InputFieldModel(
                value = "",
                hint = resolve(R.string.note_hint),
                maxCount = 140,
                onValueChange = { value, _ -> updateNotes(value) }
            )
        )

    private var notes = ""

    /**
     * This starts as true and no code here changes it, so the sheet's content flag stays on.
     */
    override val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = true
    }

    val screenState: MutableLiveData<ToolbarModel> = MutableLiveData<ToolbarModel>()

    fun load() {

        viewModelScope.launch(Dispatchers.IO) {
            val result = notesRepository.getNotes()

            // Only a successful fetch updates the note. On failure the field keeps its text and no
            // toolbar is posted, so the screen keeps its default ToolbarModel.
            if(result is Result.Success) {
                updateNotes(result.data)
            }
        }
    }

    /** The notes sheet's start loads the booking's note. */
    override fun onStart() = load()

    override fun onResume() {
        trackAsync(errorHandler, NoteToDriverViewedEvent)
    }

    override fun requestDismiss() {
        dismissFunction()
    }

    fun onNotesNextClick() {

        trackAsync(errorHandler, NoteToDriverSavedEvent)

        viewModelScope.launch(Dispatchers.IO) {
            // The note saved is the last text stored by updateNotes, not a value read back from
            // notesState.
            when(updateNotesUseCase(notes)) {
                is Outcome.Empty -> {
                    navigator()
                    dismissFunction()
                }

                is Outcome.Failure -> {
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    fun updateNotes(notes: String) {
        this.notes = notes
        notesState.value = notesState.value.copy(value = this.notes)

        // postValue is used because this also runs from the IO coroutine in load. The whole
        // toolbar is rebuilt on every edit so its Next action's enabled flag follows the current
        // text.
        screenState.postValue(
            ToolbarModel(
                title = resolve(id = R.string.note_to_driver_title),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_close_x,
                    contentDescription = resolve(R.string.btn_desc_close),
                    onClick = this::requestDismiss
                ),
                toolbarAction = ActionableTextModel(
                    text = resolve(R.string.action_next),
                    onClick = this::onNotesNextClick,
                    enabled = validator.isValid(notes)
                )
            )
        )
    }
}
