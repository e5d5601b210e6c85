/*
 * Renders the edit sheet for an immediate booking from the view model's LiveData streams.
 * EditAsapBookingScreen observes each stream as Compose state, builds a toolbar and retitles the
 * two button models from string resources, then hands everything to the stateless
 * EditAsapBookingContent. That function places the scrollable address list (ViaStopsList) and the
 * two stacked buttons (DualTextRow) inside SheetHeader's badge slot. ViaStopsList keeps its own
 * scroll state and scrolls to the end once for each title value, as soon as the title text has
 * been laid out.
 */
package app.booking.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.cell.IconModel
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.BannerModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.InputField
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.ui.components2.showStyledBanner
import app.ui.components2.SheetHeader
import kotlinx.coroutines.launch

/**
 * Each observed stream recomposes this function when its LiveData emits, so every parameter passed
 * below reflects the latest published values.
 */
@Composable
internal fun EditAsapBookingScreen(
    viewModel: EditAsapBookingViewModel,
    modifier: Modifier,
    onBack: (() -> Unit)?,
) {
    // Until a stream first emits, its initial value is used, so the sheet can render before the
    // view model publishes anything; banner and title have no initial value and start as null.
    val isLoading by viewModel.getLoadingStateForUi().observeAsState(initial = false)
    // stateSuccess feeds the argument named showDatePicker and stateError the one named showSheet;
    // the names differ between the view model and the content.
    val showDatePicker by viewModel.stateSuccess.observeAsState(initial = false)
    val showSheet by viewModel.stateError.observeAsState(initial = false)
    val banner by viewModel.infoMessage.observeAsState()
    // With the empty initial list, no input fields are drawn until addresses arrive.
    val list by viewModel.addressItems.observeAsState(initial = emptyList())
    val title by viewModel.titleText.observeAsState()

    // The initial models have an empty title and a click that does nothing; only their non-title
    // fields matter, because the title is always overwritten by copy further down.
    val cancelButton by viewModel.cancelButton.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = {}
        )
    )
    val editButton by viewModel.saveButtonState.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = {}
        )
    )

    // The toolbar is rebuilt on every recomposition, and its calendar icon asks the view model to
    // dismiss; both button titles come from string resources through copy, so any title the view
    // model set is discarded while its click handler and other fields are kept.
    EditAsapBookingContent(
        modifier = modifier,
        onBack = onBack,
        isLoading = isLoading,
        showDatePicker = showDatePicker,
        showSheet = showSheet,
        toolbar = ToolbarModel(
            title = stringResource(R.string.edit_booking_title),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.calendar,
                onClick = { viewModel.requestDismiss() },
            ),
        ),
        banner = banner,
        addressItems = list,
        title = title,
        primary = cancelButton.copy(
            title = stringResource(R.string.cancel_ride_button)
        ),
        secondary = editButton.copy(
            title = stringResource(R.string.edit)
        ),
        onEdit = {},
        onStops = {},
    )
}
/**
 * Holds no state of its own: all values and callbacks arrive as parameters, and the three booleans
 * are handed to SheetHeader under its own parameter names.
 */
@Composable
fun EditAsapBookingContent(
    modifier: Modifier,
    onBack: (() -> Unit)?,
    isLoading: Boolean,
    showDatePicker: Boolean,
    showSheet: Boolean,
    toolbar: ToolbarModel,
    banner: BannerModel?,
    addressItems: List<AddressInputFieldModel>,
    title: String?,
    primary: PrimaryButtonModel,
    secondary: PrimaryButtonModel,
    onEdit: (Int) -> Unit,
    onStops: (Int) -> Unit,
) {
    // The address list and the button column share the badge slot, with the list placed first.
    SheetHeader(
        modifier = modifier,
        showdraghandle = isLoading,
        enabled = showDatePicker,
        selected = showSheet,
        toolbar = toolbar,
        badge = {
            ViaStopsList(
                modifier = Modifier,
                banner = banner,
                items = addressItems,
                title = title,
                onSelect = onEdit,
                onChange = onStops,
            )
            DualTextRow(
                modifier = Modifier,
                primary = primary,
                secondary = secondary,
            )
        },
    )
    onBack?.invoke()
}
/**
 * Stacks the two button models full width, spaced by Dimens.spacingSmall and aligned to the start.
 */
@Composable
fun DualTextRow(
    modifier: Modifier,
    primary: PrimaryButtonModel,
    secondary: PrimaryButtonModel,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // The model passed as primary is drawn with SecondaryButton but given the theme's primary
        // and onPrimary colours for container and content.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = primary,
            containerColor = PassengerTheme.colors.primary,
            contentColor = PassengerTheme.colors.onPrimary
        )
        // The secondary model is drawn with PrimaryButton and its default colours.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = secondary,
        )
    }
}
@Composable
fun ViaStopsList(
    modifier: Modifier,
    banner: BannerModel?,
    items: List<AddressInputFieldModel>,
    title: String?,
    onSelect: (Int) -> Unit,
    onChange: (Int) -> Unit,
) {
    // This scope belongs to the composable, so a running scroll animation is cancelled when the
    // list leaves composition.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Keyed on title: a new title value resets the flag to false, so the scroll to the end happens
    // once for each distinct title rather than on every layout pass.
    var scrolledToTitle by remember(title) { mutableStateOf(false) }
    // The whole column scrolls, including the title and banner drawn after the fields.
    Column(
        modifier = modifier.verticalScroll(scrollState),
    ) {
        // Each address becomes one input field in list order; the index only decides whether the
        // trailing icon is kept.
        items.forEachIndexed { index, item ->
            when {
                // For three items, indices 0 and 2 lose the trailing icon and index 1 keeps it;
                // with a single item, index 0 is also lastIndex, so that one field loses it, and
                // an empty list draws no fields.
                index == 0 || index == items.lastIndex -> {
                    InputField(
                        modifier = Modifier.padding(bottom = Dimens.spacingSmall),
                        inputFieldModel = item.inputFieldModel.copy(
                            trailingIcon = null,
                        ),
                    )
                }
                else -> {
                    // Middle entries use their model unchanged, trailing icon included.
                    InputField(
                        modifier = Modifier.padding(bottom = Dimens.spacingSmall),
                        inputFieldModel = item.inputFieldModel,
                    )
                }
            }
        }
        // The title is emitted once, after all address items.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.onGloballyPositioned {
                    // Bring the text into view once it has been laid out.
                    if (!scrolledToTitle) {
                        // The flag is set before launching because onGloballyPositioned fires
                        // again on later layout changes, and without it each pass would start
                        // another scroll.
                        scrolledToTitle = true
                        scope.launch {
                            // maxValue is the full scroll range at this moment, so this animates
                            // to the end of the content, where the title sits.
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                    }
                },
                color = PassengerTheme.colors.primary,
                style = PassengerTheme.typography.bodySmall,
            )
        }
        // The banner is drawn last, below the title, only when the view model has published one.
        if (banner != null) {
            showStyledBanner(
                Modifier.padding(bottom = Dimens.spacingSmall),
                banner,
                2,
            )
        }
    }
}
