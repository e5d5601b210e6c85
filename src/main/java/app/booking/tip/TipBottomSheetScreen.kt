/*
 * Shows a bottom sheet where the user types a tip and confirms it. TipBottomSheet reads the view
 * model's input text and its observed button model, then passes plain values and callbacks to the
 * stateless TipBottomSheetContent. The text field always displays the view model's textState, and
 * each edit is sent back through onTipChanged, so the view model decides what text appears. The
 * keyboard's Done action and the primary button both use the same button model, so they follow the
 * same enabled flag and click handler.
 */
package app.booking.tip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.AppTheme
import app.ui.components2.PrimaryButton
import driverdetails.TextLine
import kotlinx.coroutines.delay

@Composable
fun TipBottomSheet(viewModel: SetTipBookingViewModel) {

    val tipInputState = viewModel.tipInputState
    // Until the LiveData emits, the button shows empty text and does nothing on click; each later
    // emission recomposes the sheet with the new model.
    val tipLiveData = viewModel.tipLiveData.observeAsState(
        initial = PrimaryButtonModel("", onClick = {})
    )

    // remember(viewModel) keeps the same function references across recompositions, and only
    // creates new ones if a different view model is passed in.
    TipBottomSheetContent(
        model = tipLiveData.value,
        textState = tipInputState.value,
        onTipChanged = remember(viewModel) { viewModel::onTipChanged },
        onDismiss = remember(viewModel) { viewModel::requestDismiss }
    )
}


@Composable
fun TipBottomSheetContent(
    model: PrimaryButtonModel,
    textState: TextFieldValue,
    onTipChanged: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so the same requester is kept across recompositions; it is attached to the text
    // field further down.
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // The constant key makes this run once, when the sheet enters composition. It waits 100 ms,
    // focuses the field, and then shows the keyboard, which is skipped if no keyboard controller
    // is available.
    LaunchedEffect(true) {
        delay(100)
        focusRequester.requestFocus()
        keyboard?.show()
    }


    Column {
        // The Box lets the close icon sit over the top-end corner while the title keeps its own
        // padding from the start.
        Box {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_24dp),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.Dimen12, end = Dimens.Dimen12)
                    .clickable(role = Role.Button, onClick = onDismiss),
                tint = AppTheme.colors.iconPrimary
            )

            TextLine(
                text = stringResource(R.string.source_to_pickup_set_tip_title2),
                modifier = Modifier.padding(
                    start = Dimens.Dimen24Alias,
                    top = Dimens.Dimen24Alias,
                    end = Dimens.Dimen24Alias,
                    bottom = Dimens.Dimen16Second
                )
            )
        }


        // One bordered row holds both the label and the input, and it stays at least
        // DimenInputHeight tall even when the text is short.
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.Dimen24Alias)
                .fillMaxWidth()
                .defaultMinSize(minHeight = Dimens.DimenInputHeight)
                .border(1.dp, AppTheme.colors.border, AppTheme.shapes.small)
        ) {

            Text(
                text = stringResource(R.string.source_to_pickup_tip_title2),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = Dimens.Dimen16Second),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body.medium
            )

            // Only the new text is passed on, not its selection, and the field keeps displaying
            // textState. If the view model does not update that state, the typed edit does not
            // appear. On Done the keyboard is always hidden, but the click handler runs only when
            // the model is enabled at that moment.
            BasicTextField(
                value = textState,
                onValueChange = { onTipChanged(it.text) },
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = Dimens.Dimen16Second)
                    .focusRequester(focusRequester),
                textStyle = AppTheme.typography.heading.large.copy(
                    color = AppTheme.colors.textAccent,
                    textAlign = TextAlign.End
                ),
                // The keyboard only offers "Done" while the button model is enabled
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (model.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboard?.hide()
                        if (model.isEnabled) model.onClick()
                    }
                ),
                cursorBrush = SolidColor(AppTheme.brandColors.primary)
            )
        }

        // Uses the same model that Done calls, so its label, enabled state and click match the
        // keyboard action.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.Dimen24Alias,
                    top = Dimens.Dimen16Second,
                    end = Dimens.Dimen24Alias,
                    bottom = Dimens.Dimen32Fourth
                ),
            model = model
        )
    }
}
