/*
 * Shows a sheet for editing first and last names. EditNamesScreen collects the view model's
 * LiveData and field states and passes plain values to EditNamesContent, which lays out two text
 * fields and a save button. The keyboard's Next key moves from the first field to the second. The
 * Done key and the button share one callback that clears focus and submits only when the button
 * model is enabled.
 */
package edit.names

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.ui.components2.FormInputSectionLayout
import app.ui.components2.FormInputTextField
import app.ui.components2.PrimaryButton
import app.ui.components2.SheetHeader
import app.theme.Dimens

@Composable
internal fun EditNamesScreen(
    viewModel: EditNamesViewModel
) {
    // observeAsState needs an initial value for the first composition, before the LiveData emits.
    // The defaults are save off, not loading, an empty toolbar, and a button with empty text and a
    // no-op click.
    val isSaveEnabled by viewModel.saveEnabled.observeAsState(false)
    val isLoading by viewModel.loading.observeAsState(false)
    val toolbar by viewModel.toolbar.observeAsState(ToolbarModel())
    val onSubmit by viewModel.primaryButton.observeAsState(PrimaryButtonModel("") {})
    val firstName by viewModel.firstField
    val lastName by viewModel.lastField

    EditNamesContent(isSaveEnabled, isLoading, toolbar, firstName, lastName, onSubmit)
}

@Composable
internal fun EditNamesContent(
    isSaveEnabled: Boolean,
    isLoading: Boolean,
    toolbar: ToolbarModel,
    firstName: InputFieldModel,
    lastName: InputFieldModel,
    onSubmit: PrimaryButtonModel,
) {
    // remember keeps the same requester across recompositions, so the focus links set up below
    // stay valid.
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }
    val keyboardFocusManager = LocalFocusManager.current
    // Keyed on onSubmit and the focus manager, so a new button model replaces the callback.
    // Otherwise it would keep the first model's isEnabled and onClick.
    val onActionCallback = remember(onSubmit, keyboardFocusManager) {
        {
            keyboardFocusManager.clearFocus()
            // The check happens at call time, so when isEnabled is false the call still clears
            // focus but submits nothing.
            if (onSubmit.isEnabled) {
                onSubmit.onClick()
            }
        }
    }
    // The form shows under the toolbar, the header's status view in its place while a save runs.
    SheetHeader(
        showdraghandle = false,
        selected = isLoading,
        enabled = !isLoading,
        toolbar = toolbar
    ) {
        FormInputTextField(
            modifier = Modifier
                .padding(horizontal = Dimens.Dimen24Alias)
                .focusRequester(firstNameFocusRequester)
                .focusProperties {
                    // Together with ImeAction.Next below, the keyboard's Next key moves focus to
                    // the last-name field.
                    next = lastNameFocusRequester
                },
            enabled = true,
            model = firstName,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            focusRequester = firstNameFocusRequester
        )
        FormInputSectionLayout.spacer(
            Modifier
                .height(Dimens.Dimen16Second)
        )
        // No next target is set here, and Done ends the form instead.
        FormInputTextField(
            modifier = Modifier
                .padding(horizontal = Dimens.Dimen24Alias),
            enabled = true,
            model = lastName,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (onSubmit.isEnabled) {
                        // onActionCallback repeats the isEnabled check, so this outer check only
                        // skips clearing focus when saving is disabled.
                        onActionCallback()
                    }
                }
            ),
            focusRequester = lastNameFocusRequester
        )
        FormInputSectionLayout.spacer(
            Modifier
                .height(Dimens.Dimen24Sixth)
        )
        // The button runs the same callback as the keyboard's done action
        PrimaryButton(
            model = onSubmit.copy(onClick = onActionCallback),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.Dimen24Alias)
                .focusTarget()
                .focusRequester(buttonFocusRequester),
        )
    }

}
