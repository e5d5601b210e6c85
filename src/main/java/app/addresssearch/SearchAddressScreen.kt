package app.addresssearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.coupon.model.SearchItemCellModel
import app.coupon.model.ToolbarModel
import app.domain.address.AddressSource as AddressSelection
import app.location.LocationItem as SuggestionItemType
import app.theme.Dimens
import address.AddressItemList
import address.PoweredByGoogleLogo as SelectedAddressItem
import app.ui.components2.InputField
import app.ui.components2.LoadingBox
import app.ui.components2.PainterWithLabel
import app.ui.components2.TitleWithSubtitleWithDefaults
import app.ui.components2.Toolbar
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState

/**
 * Address search screen content.
 *
 * Features:
 * - Toolbar and search input field
 * - Loading state
 * - Title and subtitle
 * - Icon with label
 * - Address suggestions
 */
@Composable
fun SearchAddressScreen(
    viewModel: AddressSearchViewModel,
    modifier: Modifier,
) {
    // These four flags pick a single content branch below: loading shows the indicator, an error
    // the title, an empty result the icon and loaded results the suggestions.
    val isError by viewModel.loadingState.observeAsState(false)
    val isSuccess by viewModel.stateError.observeAsState(false)
    val isEmpty by viewModel.stateEmpty.observeAsState(false)
    val isDefault by viewModel.stateSuccess.observeAsState(false)
    // The defaults keep the first frame renderable before the LiveData emits.
    val headerState by viewModel.headerState.observeAsState(ToolbarModel())
    val fieldState by viewModel.fieldState.observeAsState(SearchItemCellModel())
    val suggestionsState by viewModel.suggestionsState.observeAsState(emptyList())
    val selectedItemState by viewModel.selectedItemState.observeAsState()

    // Each flag is passed on to the content parameter in the same position, so the mapping above
    // is kept here.
    SearchAddressContent(
        showLoading = isError,
        showTitle = isSuccess,
        showIcon = isEmpty,
        showSuggestions = isDefault,
        toolbar = headerState,
        field = fieldState,
        items = suggestionsState,
        selectedAddress = selectedItemState,
        modifier = modifier,
    )
}

/**
 * Internal content composable for the address search UI.
 *
 * @param showLoading Whether to display the loading indicator.
 * @param showTitle Whether to display the title and subtitle.
 * @param showIcon Whether to display the icon with its label.
 * @param showSuggestions Whether to display the list of address suggestions.
 * @param toolbar The model for the toolbar.
 * @param field The model for the search input field.
 * @param items The list of address suggestions.
 * @param selectedAddress The currently selected address.
 * @param modifier The modifier to apply to the root container.
 */
@Composable
fun SearchAddressContent(
    showLoading: Boolean,
    showTitle: Boolean,
    showIcon: Boolean,
    showSuggestions: Boolean,
    toolbar: ToolbarModel,
    field: SearchItemCellModel,
    items: List<SuggestionItemType>,
    selectedAddress: AddressSelection?,
    modifier: Modifier,
) {
    // Toolbar and input field are always shown; only the part below them depends on the flags.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Toolbar(toolbar, 0f, 0f, 0f, currentComposer, 0, 14)

        InputField(
            state = field,
            modifier = Modifier.padding(
                horizontal = Dimens.Dimen24Sixth,
                vertical = Dimens.Dimen12,
            ),
        )

        // Branches are checked in order, so if several flags are true only the first one is shown:
        // loading wins over the title, which wins over the icon, which wins over the suggestions.
        // If none is true, nothing is shown under the field.
        when {

            // Loading is centred horizontally with vertical padding, in place of the list.
            showLoading -> {
                LoadingBox(
                    modifier = Modifier.padding(vertical = Dimens.Dimen32Fourth)
                        .align(Alignment.CenterHorizontally)
                )
            }

            showTitle -> {
                TitleWithSubtitleWithDefaults(Modifier.fillMaxSize(), currentComposer, 0, 0)
            }

            // The painter and string are given as raw resource ids, so they must match the
            // generated R values of this build.
            showIcon -> {
                PainterWithLabel(
                    Modifier.fillMaxSize(),
                    painterResource(2131165506),
                    stringResource(2131951670),
                )
            }

            showSuggestions -> AddressSuggestionList(
                items = items,
                selectedAddress = selectedAddress,
            )
        }
    }
}

/**
 * The list sits at the top and the selected address is pinned to the bottom of the column.
 */
@Composable
private fun AddressSuggestionList(
    items: List<SuggestionItemType>,
    selectedAddress: AddressSelection?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        AddressItemList(
            modifier = Modifier,
            items = items,
        )
        // Pushes the selected address item to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        // Rendered even when selectedAddress is null; SelectedAddressItem decides what a null
        // selection looks like.
        SelectedAddressItem(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                vertical = Dimens.Dimen24Sixth
            ),
            type = selectedAddress,
        )
    }
}
