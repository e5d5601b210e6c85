/*
 * Builds a pairing-code entry sheet in Compose. AccountScreen collects the view model's state
 * flows, turns them into a toolbar model and plain arguments, and passes them to InputField inside
 * SheetHeader. InputField keeps the typed text in its own remembered state, forwards each edit to
 * the view model, and submits the current text from both the keyboard's Done action and the
 * primary button. Data flows down as values, and events flow back up only through the callbacks.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel
import app.coupon.model.PrimaryButtonModel
import app.fields.InlineErrorModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.PrimaryButton
import app.ui.components2.SheetHeader
import app.ui.components2.ToggleState
import app.ui.components2.WaveAnimation
import androidx.compose.runtime.collectAsState

@Composable
fun SectionHeader(modifier: Modifier, title: String?) {
    // The same modifier goes to both WaveAnimation and DialogContents, so a size such as 38.dp is
    // passed to both layers.
    WaveAnimation(modifier = modifier) {
        DialogContents(modifier, title)
    }
}

@Composable
fun AccountScreen(viewModel: PairingCodeValidationViewModel) {
    // Each collectAsState subscribes to a view-model flow and recomposes this screen whenever that
    // flow emits a new value.
    val isSheetVisible by viewModel.isSheetVisible.collectAsState()
    val driverInfo by viewModel.driverInfo.collectAsState()
    val canDismiss by viewModel.canDismiss.collectAsState()
    val buttonState by viewModel.buttonState.collectAsState()
    val inlineError by viewModel.errorMessage.collectAsState()
    val modifier = Modifier.padding(top = Dimens.Dimen16)
    // A null visibility is treated as hidden, so the sheet stays closed until the view model emits
    // true.
    val isVisible = isSheetVisible ?: false
    val backgroundColor = PassengerTheme.colors.onPrimary
    // The resend action is enabled when canDismiss is null. Its label gets an uppercase first
    // character, so "resend" becomes "Resend".
    SheetHeader(
        modifier,
        isVisible,
        true,
        false,
        ToolbarModel(
            title = stringResource(R.string.unlock_code_sheet_message),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.arrow_back_24px,
                contentDescription = stringResource(R.string.back_button_content_description),
                onClick = { viewModel.onBack() }
            ),
            toolbarAction = ActionableTextModel(
                text = stringResource(R.string.resend_button_text).replaceFirstChar { it.uppercase() },
                onClick = { viewModel.onResend() },
                enabled = canDismiss ?: true
            )
        ),
        backgroundColor
    ) {
        // The image URL becomes hintText for SectionHeader, and the first element of the driver
        // name and vehicle description become the two text lines. Both fall back to an empty
        // string while driverInfo is null. The remember(viewModel) calls keep the same function
        // references across recompositions until the view model changes.
        InputField(
            modifier = Modifier.padding(Dimens.Dimen16),
            hintText = driverInfo?.driverImageUrl,
            backButtonText = driverInfo?.driverName?.first ?: "",
            submitButtonText = driverInfo?.vehicleDescription?.first ?: "",
            inlineError = inlineError,
            isVerified = buttonState == ToggleState.ENABLED,
            onValueChange = remember(viewModel) { viewModel::onPairingCodeChanged },
            onSubmit = remember(viewModel) { viewModel::onConfirmPressed }
        )
    }
}

@Composable
fun InputField(
    modifier: Modifier = Modifier,
    hintText: String?,
    backButtonText: String,
    submitButtonText: String,
    inlineError: InlineErrorModel?,
    isVerified: Boolean,
    onValueChange: (String) -> Unit,
    onSubmit: (String) -> Unit
) {
    // The text is held locally and never read back from the view model. It survives recomposition
    // but starts empty each time InputField enters composition.
    val text = remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.Dimen16))
        SectionHeader(Modifier.size(38.dp), hintText)
        Spacer(modifier = Modifier.height(Dimens.Dimen32Fourth))
        Text(
            text = backButtonText,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title.bold
        )
        Spacer(modifier = Modifier.height(Dimens.Dimen16))
        Text(
            text = submitButtonText,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body.regular
        )
        Spacer(modifier = Modifier.height(Dimens.Dimen16))
        // Local state is updated before forwarding, so the field shows what was typed whatever the
        // view model does with it. KeyboardType.Number only picks the keyboard and does not filter
        // pasted characters.
        OutlinedTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                onValueChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(text = stringResource(R.string.pairing_code_placeholder))
            },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit(text.value) }),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = AppTheme.colors.textPrimary)
        )
        // The error row and its spacer appear only for a non-null model. A model with a null error
        // still adds the spacer and shows an empty line.
        if (inlineError != null) {
            Spacer(modifier = Modifier.height(Dimens.Dimen16))
            Text(
                text = inlineError.error ?: "",
                color = AppTheme.colors.error
            )
        }
        Spacer(modifier = Modifier.height(Dimens.Dimen32Fourth))
        // The button is enabled only when buttonState is ENABLED. Its click submits the same
        // text.value as the keyboard's Done action, which this isVerified check does not gate.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.submit_button_text),
                onClick = {
                    onSubmit(text.value)
                },
                isEnabled = isVerified
            )
        )
        Spacer(modifier = Modifier.height(Dimens.Dimen32Fourth))
        // The hint line is always shown below the button, with or without an error.
        Text(
            text = stringResource(R.string.unlock_code_sheet_hint_text),
            color = AppTheme.extendedColors.textSecondary
        )
    }
}
