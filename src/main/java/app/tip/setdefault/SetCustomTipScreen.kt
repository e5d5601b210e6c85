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
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.tips.settip.SetCustomTipMenuViewModel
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

    SheetHeader(
        showdraghandle = loading,
        enabled = loaded,
        selected = saveButton.isLoading,
        toolbar = toolbar ?: ToolbarModel(),
        badge = {
            Column(modifier = Modifier.padding(horizontal = Dimens.SheetHorizontalPadding)) {
                TipOptionList(modifier = Modifier, tipOptions = tipTypes)
                Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
                OutlinedTextField(
                    value = viewModel.tipInputState.value.text,
                    label = viewModel.getCurrencyName(),
                    onChange = { viewModel.onTipChanged(it) },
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
        },
    )
}
