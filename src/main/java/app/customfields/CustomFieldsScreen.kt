/*
 * Draws the custom fields sheet in Compose. CustomFieldsScreen reads the view model's LiveData as
 * state and passes plain values to CustomFieldsContent, which draws a SheetHeader and, when there
 * is an item list, a padded LazyColumn. CustomFieldsList remembers one FocusRequester per item and
 * gives each row its own requester and the next row's, so the keyboard's Next action can move
 * focus down the list.
 */
package app.customfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import app.coupon.model.CustomFieldModel
import app.coupon.model.CustomFieldSelectModel
import app.coupon.model.CustomFieldTextModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.ui.components2.FormInputStyledField
import app.ui.components2.FormInputWithAction
import app.ui.components2.SheetHeader
import customfields.CustomFieldsViewModel

/**
 * Draws a CustomFieldSelectModel as a styled input with IME action Next. Missing requesters are
 * replaced by new remembered ones, and a null onClick by a no-op lambda.
 */
@Composable
fun TextFieldItem(modifier: Modifier = Modifier, model: CustomFieldSelectModel, before: FocusRequester?, after: FocusRequester?) {
    FormInputStyledField(
        modifier = modifier,
        enabled = true,
        model = model.inputFieldModel,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions.Default,
        focusRequester = before ?: remember { FocusRequester() },
        // The last field has no next one: focus stays on it.
        nextFocusRequester = after ?: before ?: remember { FocusRequester() },
        onClick = model.inputFieldModel.onClick ?: {},
    )
}

/**
 * Draws a CustomFieldTextModel through FormInputWithAction, passing only the modifier, the enabled
 * flag and the input model.
 */
@Composable
fun SelectFieldItem(modifier: Modifier = Modifier, model: CustomFieldTextModel, before: FocusRequester?, after: FocusRequester?) {
    FormInputWithAction(
        modifier = modifier,
        enabled = true,
        model = model.inputFieldModel,
    )
}

/**
 * Each observed value starts from its initial value (false, an empty ToolbarModel or an empty
 * list) until the LiveData delivers its first value.
 */
@Composable
fun CustomFieldsScreen(viewModel: CustomFieldsViewModel) {
    CustomFieldsContent(
        showLoader = viewModel.loadingState.observeAsState(false).value,
        showError = viewModel.stateError.observeAsState(false).value,
        showContent = viewModel.stateSuccess.observeAsState(false).value,
        sheetTitle = viewModel.displayedFavourites.observeAsState(ToolbarModel()).value,
        items = viewModel.favourites.observeAsState(emptyList()).value,
    )
}

@Composable
fun CustomFieldsContent(
    showLoader: Boolean,
    showError: Boolean,
    showContent: Boolean,
    sheetTitle: ToolbarModel?,
    items: List<CustomFieldModel>?,
) {
    SheetHeader(
        // The error view wins over the loader, the loader over the fields.
        showdraghandle = showError,
        selected = showLoader,
        enabled = showContent,
        toolbar = sheetTitle ?: ToolbarModel(),
    ) {
        // A null list shows the header alone, while an empty list still composes an empty
        // LazyColumn.
        if (items != null)
            CustomFieldsList(items)
    }
}

@Composable
fun CustomFieldsList(items: List<CustomFieldModel>) {
    // One focus requester per field, so each field can hand focus on to the next one
    val focusRequesters = mutableListOf<FocusRequester>()
    // Requesters are remembered at call positions that follow items.size, so each index keeps the
    // same requester across recompositions while the count stays the same.
    repeat(items.size) {
        focusRequesters.add(remember { FocusRequester() })
    }

    LazyColumn(
        modifier = Modifier.padding(start = Dimens.screenPadding, end = Dimens.screenPadding, bottom = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        itemsIndexed(items) { index, item ->
            val before = focusRequesters[index]
            // The last row gets null here: with three items, index 2 has no next requester.
            val after = focusRequesters.getOrNull(index + 1)

            // Items of any other CustomFieldModel type compose nothing.
            when (item) {
                is CustomFieldTextModel -> {
                    SelectFieldItem(
                        model = item,
                        before = before,
                        after = after,
                    )
                }
                is CustomFieldSelectModel -> {
                    TextFieldItem(
                        model = item,
                        before = before,
                        after = after,
                    )
                }
            }
        }
    }
}
