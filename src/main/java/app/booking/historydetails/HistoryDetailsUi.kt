/*
 * Renders the booking history details screen with Jetpack Compose from state held by
 * HistoryDetailsViewModel. HistoryDetailsScreen turns each LiveData into Compose state and passes
 * the values down as plain parameters, so the functions below it hold no state of their own and
 * recompose when any observed value changes. showDetailsContent wraps everything in a SheetHeader,
 * and showDetailsBody lays out, in one scrolling column, the address cell, the driver block, and a
 * rounded card with the charge groups and the payment summary. Each charge row is drawn by
 * showHistoryItem, and most sections draw nothing when their input is null or empty.
 */
@file:JvmName("HistoryDetailsUi")

package app.booking.historydetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coupon.model.AddressInfoCellModel
import app.coupon.cell.ActionableTextModel
import app.coupon.model.ToolbarModel
import app.history.details.HistoryDetailsChargeModel
import app.history.details.HistoryDetailsDriverModel
import app.history.details.HistoryDetailsPaymentModel
import app.history.details.HistoryDetailsPromoChargeModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.theme.colorPalette
import app.domain.DomainAttributeExtra
import app.ui.components2.SheetHeader
import app.ui.components2.AddressInfoListItem
import app.ui.components2.renderIconLabel
import app.history.details.HistoryDetailsChargeType

@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel) {
    // observeAsState emits its initial value until the LiveData first emits, so these flags start
    // false and the sheet first renders with nothing set.
    val showSheetDialog by viewModel.stateError.observeAsState(false)
    val showOverlayState by viewModel.loadingState.observeAsState(false)
    val showHeader by viewModel.stateSuccess.observeAsState(false)

    // These have default models as initial values so the non-null parameters of showDetailsContent
    // can be filled before the LiveData emits.
    val headerFlow by viewModel.dialogState.observeAsState(ToolbarModel())
    val addressFlow by viewModel.bookingState.observeAsState(AddressInfoCellModel())
    // With no initial value this state stays null until the first emission, and showDetailsBody
    // skips the driver block while it is null.
    val driverFlow by viewModel.priceState.observeAsState()

    // The charge lists start empty, which makes their sections draw nothing until data arrives.
    val promoCodes by viewModel.tripsState.observeAsState(emptyList())
    val promoCode by viewModel.selectedTripState.observeAsState()
    val chargesList by viewModel.tripsListState.observeAsState(emptyList())

    // chargedAt and paymentDetails stay null until emitted, which hides the action link and the
    // payment summary.
    val chargedAt by viewModel.paymentState.observeAsState()
    val paymentDetails by viewModel.fareState.observeAsState()
    val attributes by viewModel.currencyState.observeAsState(emptyList())

    showDetailsContent(
        loading = showSheetDialog,
        loadingOverlay = showOverlayState,
        showHeader = showHeader,
        header = headerFlow,
        addressInfoCell = addressFlow,
        driver = driverFlow,
        paymentCharges = promoCodes,
        singleCharge = promoCode,
        additionalCharges = chargesList,
        chargedAt = chargedAt,
        paymentDetails = paymentDetails,
        attributes = attributes,
    )
}

@Composable
fun showDetailsContent(
    loading: Boolean,
    loadingOverlay: Boolean,
    showHeader: Boolean,
    header: ToolbarModel,
    addressInfoCell: AddressInfoCellModel,
    driver: HistoryDetailsDriverModel?,
    paymentCharges: List<HistoryDetailsChargeModel>,
    singleCharge: HistoryDetailsChargeModel?,
    additionalCharges: List<HistoryDetailsChargeModel>,
    chargedAt: ActionableTextModel?,
    paymentDetails: HistoryDetailsPaymentModel?,
    attributes: List<DomainAttributeExtra>?,
) {
    // The flags and toolbar model go straight into SheetHeader, and the whole body is passed as
    // its badge composable slot.
    SheetHeader(
        showdraghandle = loading,
        enabled = showHeader,
        selected = loadingOverlay,
        toolbar = header,
        badge = {
            showDetailsBody(
                addressInfoCell = addressInfoCell,
                driver = driver,
                paymentCharges = paymentCharges,
                singleCharge = singleCharge,
                additionalCharges = additionalCharges,
                chargedAt = chargedAt,
                paymentDetails = paymentDetails,
                attributes = attributes,
            )
        }
    )
}

@Composable
fun showDetailsBody(
    addressInfoCell: AddressInfoCellModel,
    driver: HistoryDetailsDriverModel?,
    paymentCharges: List<HistoryDetailsChargeModel>,
    singleCharge: HistoryDetailsChargeModel?,
    additionalCharges: List<HistoryDetailsChargeModel>,
    chargedAt: ActionableTextModel?,
    paymentDetails: HistoryDetailsPaymentModel?,
    attributes: List<DomainAttributeExtra>?,
) {
    // verticalScroll lets the column grow past the sheet height, and the horizontal padding
    // applies to every section inside it.
    Column(
        modifier = Modifier.padding(
            horizontal = Dimens.HorizontalPadding
        ).verticalScroll(rememberScrollState())
    ) {
        AddressInfoListItem(
            modifier = Modifier.padding(
                bottom = Dimens.Dimen16Second
            ),
            item = addressInfoCell
        )

        // The divider depends only on driver being non-null, so it still appears when driverName
        // is null and the labeled block below is skipped.
        showLoading(driver != null)

        // Only a non-null driverName opens this block, so the name check inside showLabeledTexts
        // always passes for this call.
        if (driver?.driverName != null) {
            Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
            showLabeledTexts(
                title = stringResource(2131951868),
                name = driver.driverName,
                message = driver.vehicleDescription,
            )
        }

        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))

        // The card background and its padding wrap all four charge and payment sections, so each
        // inner surface block sits inside a Dimen16Second inset.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorPalette.background, PassengerTheme.shapes.medium)
                .padding(Dimens.Dimen16Second)
        ) {
            // showItemList returns without drawing when paymentCharges is empty, and that also
            // hides the chargedAt action even if it is set.
            showItemList(
                title = paymentCharges,
                action = chargedAt
            )

            showItem(singleCharge)

            showItemsSection(
                title = additionalCharges,
            )

            showDetailsHeader(
                details = paymentDetails
            )
        }

        // Two stacked spacers leave twice Dimen16Second of space below the card at the end of the
        // scrolled content.
        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
        Spacer(modifier = Modifier.height(Dimens.Dimen16Second))
    }
}

@Composable
fun showLoading(show: Boolean) {
    // Draws a tertiary-colored divider only when show is true; false composes nothing.
    if (show) {
        Divider(color = MaterialTheme.colorPalette.tertiary)
    }
}

@Composable
fun showDetailsHeader(
    details: HistoryDetailsPaymentModel?
) {
    // A null model skips the whole payment summary, including the statement line.
    details?.let {
        // Start padding is zero and end is Dimen2, so the icon row lines up with the card's inner
        // padding on the left.
        Column(modifier = Modifier.fillMaxWidth().padding(
            start = 0.dp,
            top = Dimens.Dimen12,
            end = Dimens.Dimen2,
            bottom = Dimens.Dimen12
        )) {
            // renderIconLabel receives three slot lambdas, each taking a modifier it supplies, for
            // the icon, the label and the message.
            renderIconLabel(
                icon = { modifier ->
                    Icon(
                        painter = painterResource(details.paymentMethodIconResId),
                        contentDescription = null,
                        modifier = modifier.widthIn(max = Dimens.IconSize),
                        tint = Color.Unspecified,
                    )
                },
                label = { modifier ->
                    Text(
                        text = details.paymentMethodDisplay ?: "",
                        modifier = modifier.padding(horizontal = Dimens.Dimen16Second),
                        color = MaterialTheme.colorPalette.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TypographyPresets.defaultTypography.subHead,
                    )
                },
                message = { modifier ->
                    Text(
                        text = details.totalPrice,
                        modifier = modifier,
                        color = MaterialTheme.colorPalette.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TypographyPresets.compactTypography.heading4,
                    )
                },
            )

            // The statement line appears only when bankStatementDescriptor is non-null; the
            // descriptor is formatted into the string resource and then located in the result.
            details.bankStatementDescriptor?.let { text ->
                val statement = stringResource(2131952021, text)
                Text(
                    // The descriptor is shown in bold inside the formatted sentence
                    text = AnnotatedString.Builder().also {
                        it.append(statement)
                        // The bold span runs from the first occurrence of the descriptor in the
                        // formatted sentence for its length, e.g. descriptor "ABC" at index 10
                        // gives the span from 10 to 13.
                        it.addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                            ),
                            start = statement.indexOf(text),
                            end = statement.indexOf(text) + text.length
                        )
                    }.toAnnotatedString(),
                    color = MaterialTheme.colorPalette.secondary,
                    style = TypographyPresets.defaultTypography.caption2,
                )
            }
        }
    }
}

@Composable
fun showItemList(
    title: List<HistoryDetailsChargeModel>,
    action: ActionableTextModel?,
) {
    // An empty list draws neither the rows nor the action link.
    if (title.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorPalette.surface, PassengerTheme.shapes.medium)
                .padding(Dimens.Dimen16Second),
        ) {
            // map is used here only to compose one row per charge in list order; its result is
            // discarded.
            title.map {
                showHistoryItem(it)
            }
            // The action text is underlined and clickable, calling the model's onClick on tap.
            action?.let { action ->
                Text(
                    text = action.text,
                    modifier = Modifier.clickable { action.onClick() },
                    color = MaterialTheme.colorPalette.accent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyPresets.defaultTypography.subHead.merge(
                        TextStyle(textDecoration = TextDecoration.Underline)
                    ),
                )
            }
        }
    }
}

@Composable
fun showItemsSection(
    title: List<HistoryDetailsChargeModel>,
) {
    if (title.isNotEmpty()) {
        // A Spacer with vertical padding of 2.dp has no content, so it takes 4.dp of height, 2
        // above and 2 below.
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorPalette.surface, PassengerTheme.shapes.medium)
                .padding(Dimens.Dimen16Second),
        ) {
            title.map { showHistoryItem(it) }
        }
    }
}

@Composable
fun showItem(
    charge: HistoryDetailsChargeModel?
) {
    // A null charge composes nothing, including the spacer before it.
    charge?.let {
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorPalette.surface, PassengerTheme.shapes.medium)
                .padding(Dimens.Dimen16Second)
        ) {
            showHistoryItem(it)
        }
    }
}

@Composable
fun showHistoryItem(item: HistoryDetailsChargeModel) {
    // This when is used as an expression over the charge type, so a new type will not compile until
    // it gets a color here.
    val color = when (item.type) {
        HistoryDetailsChargeType.REGULAR -> MaterialTheme.colorPalette.primary
        HistoryDetailsChargeType.SUBCHARGE -> MaterialTheme.colorPalette.secondary
    }

    // Only promo charges fill the middle text, and other charges get an empty string so every row
    // still has three texts.
    val expiration = if (item is HistoryDetailsPromoChargeModel) item.promoCodeDisplayName else ""

    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight and fill = false the title is measured after the other two texts and gets at
        // most the width left over, ellipsizing after two lines while staying narrow when short.
        Text(
            item.title,
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TypographyPresets.defaultTypography.subHead,
        )

        Spacer(modifier = Modifier.width(Dimens.Dimen4Alias))

        // The middle text stays on one line and is measured before the weighted title, so a long
        // value here takes width from the title first.
        Text(
            expiration,
            modifier = Modifier,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyPresets.largeTypography.subHead,
        )

        Spacer(modifier = Modifier.width(Dimens.Dimen4Alias))

        // The value text has no maxLines or overflow limit, so it keeps its full width and may
        // wrap.
        Text(
            item.value,
            modifier = Modifier,
            color = color,
            style = TypographyPresets.defaultTypography.subHead,
        )
    }
}

@Composable
fun showLabeledTexts(
    title: String?,
    name: String?,
    message: String?,
) {
    // The column needs a name or a message; a title alone draws nothing.
    if (name != null || message != null) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.Dimen12)) {
            title?.let {
                // Kotlin's uppercase() uses the invariant locale, so the title is uppercased the
                // same way on every device.
                Text(
                    title.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorPalette.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyPresets.defaultTypography.caption1,
                )
            }

            name?.let {
                Text(
                    name,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorPalette.primary,
                    style = TypographyPresets.compactTypography.heading4,
                )
            }

            // Name and message use the same primary color, and the message is set in the smaller
            // subHead style under the heading4 name.
            message?.let {
                Text(
                    it,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorPalette.primary,
                    style = TypographyPresets.defaultTypography.subHead,
                )
            }
        }
    }
}
