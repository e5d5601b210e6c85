/*
 * Draws the notes sheet from NotesViewModel. It collects the toolbar, error, loading and success
 * LiveData as Compose state and hands them to SheetHeader, whose badge slot holds notesField.
 * notesField shows the view model's field model at full width and height with padding, passing a
 * remembered FocusRequester along.
 */
package app.notes

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coupon.model.InputFieldModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import androidx.compose.ui.focus.FocusRequester
import app.ui.components2.InputField
import app.ui.components2.SheetHeader

@Composable
fun notesField(p: InputFieldModel) {

    // Remembered so the same focus requester is kept across recompositions.
    val contentModifier = remember {
        FocusRequester()
    }

    InputField(
        inputFieldModel = p,
        modifier = Modifier
            .padding(Dimens.Dimen24Alias)
            .fillMaxWidth(1.0f)
            .fillMaxHeight(1.0f),
        textFieldColors = contentModifier
    )

}

@Composable
fun OfferNotesScreen(
    notesViewModel: NotesViewModel
) {

    val screenState by notesViewModel.screenState.observeAsState(ToolbarModel())
    val stateError by notesViewModel.stateError.observeAsState(false)
    val loading by notesViewModel.loadingState.observeAsState(false)
    // This is read through .value instead of by delegation, but like the others it still
    // subscribes to the LiveData's state.
    val stateSuccess = notesViewModel.stateSuccess.observeAsState(false).value


    // The field state's value is read inside the badge lambda, so each edit recomposes the field
    // with the updated model.
    val notesState = notesViewModel.notesState

    // SheetHeader's flags in its order (error view, content, status view): the content shows while loadingState is true.
    SheetHeader(
        showdraghandle = stateError,
        enabled = loading,
        selected = stateSuccess,
        toolbar = screenState,
        badge = {
            notesField(p = notesState.value)
        }
    )
}
