/*
 * Shows a dialog where the user types a custom tip amount and confirms it. CustomTipInputDialog
 * owns the typed text and the focus, chooses the currency label, and passes them to the stateless
 * TipInputBody, which draws the field and the button. Pressing the keyboard's Done action or the
 * confirm button passes the current raw text to setValue. Dismissing the dialog calls
 * setShowDialog(false).
 */
package app.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.ui.components2.DialogScaffold
import app.ui.components2.PrimaryButton
import app.theme.Dimens
import kotlinx.coroutines.delay
import localization.StringResources
import app.coupon.model.PrimaryButtonModel
import app.theme.AppTheme

@Composable
fun CustomTipInputDialog(
    currencyCode: String?,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
) {
    // The view model loads the currency code in the background, and its state holds an empty code
    // until that load finishes.
    val viewModel = viewModel<CustomTipInputDialogViewModel>()
    val viewState = viewModel.screenState.collectAsState()

    // The typed text starts empty and is remembered across recompositions, so it lasts only while
    // the dialog stays in composition.
    val amountState = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    DialogScaffold(
        onDismissRequest = { setShowDialog(false) }) {
        val text = amountState.value
        // The callback is remembered, so the same instance is passed on every recomposition, and
        // each edit replaces the whole text in amountState.
        val onValueChange: (String) -> Unit = remember { { amountState.value = it } }
        // A non-null currencyCode argument takes priority. When it is null, the view model's code
        // is used instead, and that reads "" until the repository answers.
        TipInputBody(
            focusRequester,
            text,
            onValueChange,
            setValue,
            currencyCode ?: viewState.value.currencyCode
        )
    }

    // Focus the amount field and open the keyboard once the dialog is shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        // The keyboard is asked to show 100 ms after focus is requested. If no software keyboard
        // controller is available, the show call is skipped.
        delay(100)
        keyboardController?.show()
    }
}

/**
 * The body is stateless because the caller supplies the text, the edit callback and the confirm
 * action. Confirming therefore reports the value passed in the latest composition.
 */
@Composable
fun TipInputBody(
    focusRequester: FocusRequester,
    value: String,
    onValueChange: (String) -> Unit,
    onConfirm: (String) -> Unit,
    currencyCode: String
) {
    Box(
        modifier = Modifier
            .background(AppTheme.backgroundColors.primary)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column {
            Text(
                text = StringResources.load(R.string.key_custom_tip_amount),
                color = AppTheme.textColors.primary,
                style = AppTheme.typography.compactTypography.heading
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            // The Number keyboard type only chooses the on-screen keyboard. onValueChange receives
            // whatever text is entered, and nothing here parses or checks it.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = LocalTextStyle.current.copy(
                    color = AppTheme.textColors.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                ),
                placeholder = { Text(text = StringResources.load(R.string.key_amount)) },
                trailingIcon = {
                    Text(text = currencyCode)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onConfirm(value) }
                )
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            // This follows the same confirm path as the Done key, sending the unparsed and
            // possibly empty text to onConfirm.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                model = PrimaryButtonModel(
                    title = StringResources.load(R.string.key_confirm),
                    onClick = { onConfirm(value) }
                )
            )
        }
    }
}
