/*
 * Draws the favourite edit sheet from the state held by AlreVelViewModel. AlreVelScreen turns the
 * view model's two LiveData fields into Compose state and reads its two MutableState form models
 * directly. It then hands all four to AlreVelContent, which puts a header built from the toolbar
 * model above FavouriteFields. FavouriteFields stacks the name field, the address row and the
 * delete button in one padded column. Typing, clearing, tapping the address and pressing the
 * button all run callbacks stored in the models that the view model builds.
 */
package app.favourites.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.FormInputTextField as FormInputField
import app.ui.components2.FormInputWithAction as FormTextInputField
import app.ui.components2.SecondaryButton
import app.ui.components2.SheetHeader

@Composable
fun AlreVelScreen(viewModel: AlreVelViewModel) {
    val screenState by viewModel.screenState.observeAsState(initial = ToolbarModel())
    // Until initEditingState posts a button model, a placeholder with an empty title and a no-op
    // action is shown.
    val buttonModelState = viewModel.nameFieldState.observeAsState(initial = PrimaryButtonModel(
        title = ""
    ) {})

    // Reading the two .value properties here makes the screen recompose whenever the view model
    // replaces a form model.
    AlreVelContent(
        screenState,
        viewModel.favouriteFormState.value,
        viewModel.initialFormState.value,
        buttonModelState.value
    )
}

@Composable
fun AlreVelContent(
    screenState: ToolbarModel,
    favouriteFormState: InputFieldModel,
    initialFormState: InputFieldModel,
    buttonModelState: PrimaryButtonModel
) {
    SheetHeader(
        showdraghandle = false,
        enabled = true,
        selected = false,
        toolbar = screenState
    ) {
        FavouriteFields(favouriteFormState, initialFormState, buttonModelState)
    }
}

@Composable
fun FavouriteFields(
    favouriteFormState: InputFieldModel,
    initialFormState: InputFieldModel,
    buttonModelState: PrimaryButtonModel
) {
    // The padding is given as start, top, end and bottom, so the column has no top gap under the
    // header.
    Column(
        modifier = Modifier.padding(Dimens.contentPadding, 0.dp, Dimens.contentPadding, Dimens.contentPadding)
    ) {
        FormInputField(
            Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(bottom = Dimens.fieldSpacing),
            true,
            favouriteFormState,
            focusRequester = FocusRequester(),
            nextFocusRequester = FocusRequester()
        )

        // This is the address row. Its onClick, set in initEditingState, passes the favourite's
        // type to onEditAddress.
        FormTextInputField(
            Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(bottom = Dimens.fieldSpacing),
            true,
            initialFormState
        )

        Spacer(Modifier.height(Dimens.fieldSpacing))

        // The container is transparent and contentColor uses primaryText.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            model = buttonModelState,
            containerColor = Color.Transparent,
            contentColor = PassengerTheme.colors.primaryText
        )
    }
}
