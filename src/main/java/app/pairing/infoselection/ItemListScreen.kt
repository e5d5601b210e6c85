/*
 * Renders a search sheet for pairing suggestions, driven by three LiveData values from the view
 * model: the suggestion list, a loading flag and the current query. ItemListScreenCall puts
 * everything in a SheetHeader whose close icon calls onCloseClick. Inside it, showItemList stacks
 * a search field on top of one of three states: a placeholder while the list is null, a message
 * when it is empty, or one bordered card per suggestion. Submitting a search hands the typed text
 * to onSearchQueryChange. Tapping a card calls that item's own onClick with its position.
 */
package app.pairing.infoselection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import app.coupon.cell.IconModel
import app.ui.semantics.ModifierHelper.clearAndSetContentDescription as contentLabel
import app.ui.components2.SheetHeader
import app.theme.AppTheme
import app.theme.Dimens
import app.coupon.model.ToolbarModel

@Composable
fun ItemListScreenCall(viewModel: PairingInfoSelectionViewModel) {
    // observeAsState starts from the LiveData's current value, which can be null before anything
    // is posted, so each value read below needs a fallback or a null branch.
    val pairingSuggestions = viewModel.pairingSuggestions.observeAsState()
    val isLoading = viewModel.isLoading.observeAsState()
    val searchQuery = viewModel.searchQuery.observeAsState()
    // A null loading flag is passed as false, so the header shows no loading state until the view
    // model posts one.
    SheetHeader(
        Modifier.padding(top = Dimens.contentPadding),
        isLoading.value ?: false,
        true,
        false,
        ToolbarModel(
            title = stringResource(2131952300),
            toolbarNavigationIconModel = IconModel(
                resourceId = 2131165463,
                contentDescription = stringResource(2131951693),
                onClick = { viewModel.onCloseClick() },
            ),
        ),
        AppTheme.colors.background,
    ) {
        // A tapped row runs its own click handler with its index; onSelect receives search
        // submissions.
        showItemList(
            modifier = Modifier.padding(start = Dimens.contentPadding, end = Dimens.contentPadding),
            list = pairingSuggestions.value,
            label = searchQuery.value ?: "",
            onSelect = { viewModel.onSearchQueryChange(it) },
            content = { item, index -> item.onClick?.invoke(index) },
        )
    }
}

// A null list means the suggestions are still loading.
@Composable
fun showItemList(
    modifier: Modifier = Modifier,
    list: List<PairingInfoSuggestionsItem>?,
    label: String,
    onSelect: (String) -> Unit,
    content: (PairingInfoSuggestionsItem, Int) -> Unit,
) {
    Column(modifier = modifier) {
        showSearchField(label, onSelect)
        // The order of checks matters: null and empty are different states. Only a null list shows
        // the placeholder, and an empty list shows the no-results text instead.
        if (list == null) {
            showPlaceholder()
        } else {
            if (list.isEmpty()) {
                Text(
                    text = stringResource(2131952294),
                    color = AppTheme.colors.secondaryText,
                )
            } else {
                // This gap before the first card exists only when there are rows to show.
                Spacer(modifier = Modifier.height(Dimens.sectionPadding))
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The index handed to content is the row's position in the list. For example,
                    // the third card passes 2 to its item's onClick.
                    list.forEachIndexed { index, item ->
                        showItemRow(
                            modifier = Modifier
                                .clip(AppTheme.shapes.medium)
                                .border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
                                .clickable { content(item, index) },
                            item = item,
                        )
                        // A gap follows every card, including the last, so the list ends with
                        // trailing space.
                        Spacer(modifier = Modifier.height(Dimens.contentPadding))
                    }
                }
            }
        }
    }
}

@Composable
fun showItemRow(modifier: Modifier, item: PairingInfoSuggestionsItem) {
    // The vertical padding is added after the caller's clip, border and click modifiers. That puts
    // it inside the border, and the whole padded card responds to taps.
    Column(modifier = modifier.padding(vertical = Dimens.contentPadding)) {
        Text(
            text = item.vehicleTitle.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bold.body,
        )
        Divider(modifier = Modifier.padding(vertical = Dimens.dividerPadding))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
        ) {
            // Both columns have weight 0.5f, so the row is split into equal halves: the primary id
            // goes on the left and the plate on the right.
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(2131952535).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body,
                )
                // If the driver details or the driver id are null, toString on the null value renders the
                // literal text "null" rather than an empty cell.
                Text(
                    text = item.driverVehicleInfo?.driverId?.property.toString(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body,
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                Text(
                    text = stringResource(2131952536).uppercase(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bold.body,
                )
                // Same as the primary column: a missing plate is shown as the text "null".
                Text(
                    text = item.driverVehicleInfo?.plate?.property.toString(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.regular.body,
                )
            }
        }
    }
}

// The typed text is kept locally and only passed on when a search is triggered.
@Composable
fun showSearchField(searchQuery: String, onSearchQueryChange: (String) -> Unit) {
    // remember has no key, so searchQuery is read only on the first composition. Later changes to
    // the query from the view model do not reset what the user has typed.
    val text = remember { mutableStateOf(searchQuery) }
    // The row's intrinsic minimum height lets the button's fillMaxHeight match the text field's
    // height. aspectRatio(1f) then makes the button square at that height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
    ) {
        // This is the only weighted child, so the field takes all the width left after the spacer
        // and the square button.
        TextField(
            modifier = Modifier
                .weight(0.8f)
                .contentLabel(stringResource(2131952295)),
            value = text.value,
            colors = TextFieldDefaults.textFieldColors(textColor = AppTheme.colors.inputText),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchQueryChange(text.value) }),
            onValueChange = { text.value = it },
            placeholder = { Text(text = stringResource(2131952295)) },
            singleLine = true,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(Dimens.itemSpacing))
        IconButton(
            onClick = { onSearchQueryChange(text.value) },
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(AppTheme.shapes.small)
                .background(MaterialTheme.colors.h),
        ) {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        }
    }
}

@Composable
fun showPlaceholder() {
    Column(
        modifier = Modifier.padding(top = Dimens.sectionPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131952293),
            color = MaterialTheme.colors.g,
        )
    }
}
