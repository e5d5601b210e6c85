/*
 * Renders the communication language screen from a view model's LiveData: a spacer and toolbar
 * always, then, depending on the loading flag, the TitleWithSubtitleWithDefaults view, the
 * selectable language list with its primary button beneath, or nothing more. Each LiveData is
 * observed as Compose state, so any new value recomposes the screen.
 */
package app.communication.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coupon.cell.SelectableCellModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.ui.components2.PrimaryButton
import app.ui.components2.TitleWithSubtitleWithDefaults
import app.ui.components2.Toolbar
import app.theme.Dimens

@Composable
internal fun UserCommunicationLanguageScreen(
    viewModel: UserCommunicationLanguageViewModel
) {
    val languageItems by viewModel.languageItems.observeAsState(emptyList())
    val isLoading by viewModel.loadingState.observeAsState()
    // The toolbar model is read from dialogState and the button model from toolbarState; each
    // falls back to a default model until its LiveData has a value.
    val toolbar by viewModel.dialogState.observeAsState(ToolbarModel())
    // The fallback's no-op click is remembered, so the same lambda instance is kept across
    // recompositions.
    val selectedLanguage by viewModel.toolbarState.observeAsState(
        PrimaryButtonModel("", null, false, false, onClick = remember { {} })
    )

    Column {
        Spacer(modifier = Modifier.height(Dimens.Dimen8))
        Toolbar(toolbar, 0f, 0f, 0f, currentComposer, 0, 14)
        // A null loading flag, as before the LiveData first emits, leaves only the spacer and
        // toolbar on screen.
        when (isLoading){
            true->{
                TitleWithSubtitleWithDefaults(Modifier, currentComposer, 0, 1)
            }
            false->{
                // The list is skipped if the LiveData posts null.
                languageItems?.let { CommunicationLanguageList(it,selectedLanguage) }
            }
            null->{}
        }
    }
}

@Composable
internal fun CommunicationLanguageList(
    cellModels: List<SelectableCellModel<CommunicationLanguageItemModel>>,
    selectedLanguage: PrimaryButtonModel,
) {
    Column(modifier = Modifier.padding(vertical = Dimens.contentPadding)){
        // weight(1f) gives the list the height the button does not use, so the button stays below
        // the list however many rows there are.
        LazyColumn(
            modifier = Modifier.weight(1f),
        ) {
            // One row per cell model; ItemKeySelector gives every index the content type null, and
            // ItemRow draws the row at that index.
            items(
                cellModels.size,
                contentType = ItemKeySelector(cellModels),
                itemContent = ItemRow(cellModels)
            )
        }
        PrimaryButton(
            model = selectedLanguage,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding)
        )
    }
}
