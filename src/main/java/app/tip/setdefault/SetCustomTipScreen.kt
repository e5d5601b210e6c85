package app.tip.setdefault

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.R
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.tips.settip.SetCustomTipMenuViewModel
import app.booking.model.TipOptionsItemModel
import app.ui.components2.OutlinedTextField
import app.ui.components2.PrimaryButton
import app.ui.components2.SheetHeader

/**
 * The custom tip screen: the tip's kind (an amount or a percentage), its value as typed, and the
 * button that saves it as the default tip.
 */
@Composable
fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    val toolbar by viewModel.viewStateLiveData.observeAsState(null)
    val loading by viewModel.loadingState.observeAsState(false)
    val loaded by viewModel.stateSuccess.observeAsState(false)
    val tipTypes by viewModel.tipTypes.observeAsState(emptyList())
    val saveButton by viewModel.tipLiveData.observeAsState(PrimaryButtonModel("", onClick = {}))

    CustomTipContent(
        loading = loading,
        loaded = loaded,
        saving = saveButton.isLoading,
        toolbar = toolbar ?: ToolbarModel(),
        tipTypes = tipTypes,
        saveButton = saveButton,
        textState = viewModel.tipInputState.value,
        onTipChanged = { viewModel.onTipChanged(it) },
    )
}

/** The custom tip screen's content: its header over the tip kinds and the entry section. */
@Composable
fun CustomTipContent(
    loading: Boolean,
    loaded: Boolean,
    saving: Boolean,
    toolbar: ToolbarModel,
    tipTypes: List<TipOptionsItemModel>,
    saveButton: PrimaryButtonModel,
    textState: TextFieldValue,
    onTipChanged: (String) -> Unit,
) {
    // The header's first flag is its error view, its third its loading view: the screen has no error state.
    SheetHeader(
        showdraghandle = false,
        enabled = loaded,
        selected = loading || saving,
        toolbar = toolbar,
        badge = {
            Column(modifier = Modifier.padding(horizontal = Dimens.SheetHorizontalPadding)) {
                TipOptionList(modifier = Modifier, tipOptions = tipTypes)
                Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
                CustomTipEntrySection(saveButton, textState, onTipChanged)
            }
        },
    )
}

/** The typed tip, in the currency's field, and the button that saves it. */
@Composable
fun CustomTipEntrySection(saveButton: PrimaryButtonModel, textState: TextFieldValue, onTipChanged: (String) -> Unit) {
    OutlinedTextField(
        value = textState.text,
        label = stringResource(R.string.checkout_tip_set_custom_amount_currency_name),
        onChange = onTipChanged,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
    )
    Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.Dimen32Fourth),
        model = saveButton,
    )
}
