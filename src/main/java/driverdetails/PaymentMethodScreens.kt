/*
 * Builds a booking's driver-details sheet in Compose. PaymentMethodsScreen collects the view
 * model's uiState and paymentCell flows and passes plain values and callbacks into
 * PaymentMethodContent. That content shows the driver and vehicle images, the texts, an optional
 * cancel link, the driver fields, a payment box that opens a picker, an optional extra cell and
 * the option rows. User actions go back to the view model only through the lambdas, and the
 * picker's visibility is the only state this code keeps itself. When uiState marks the chat as
 * visible and the booking has a chat config, a chat dialog is composed after the content.
 */
@file:JvmName("PaymentMethodScreens")

package driverdetails

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.chat4.ChannelDialog
import app.chat4.ChatViewModel
import app.R
import app.ui.semantics.ModifierHelper.clearAndSetContentDescription
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import coil3.compose.AsyncImage
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import components.BadgeContainer
import components.BadgeCount
import app.ui.components2.SheetItemList
import app.theme.AppTheme
import app.coupon.model.OptionCellModel
import ui.StringResolver.getCardBrandIcon as getIconForType
import app.ui.components2.ModelCard
import app.paymentmethodlist.PaymentMethodItemModel
import app.parcel.ApplePayMethod
import app.parcel.CashMethod
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod
import app.parcel.getDescription
import app.payment3.paymentScreen
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * Draws a round badge made of stacked layers, with an optional count on it.
 */
@Composable
fun CountBadge(count: Int?) {
    // clearAndSetContentDescription replaces the semantics of every child with one description, so
    // screen readers hear the formatted string and not the separate layers. A null count is passed
    // into the format string as an empty string.
    Box(
        modifier = Modifier.clearAndSetContentDescription(
            stringResource(R.string.count_badge_description, count?.toString().orEmpty())
        ),
        contentAlignment = Alignment.Center
    ) {
        // Box children are drawn in order, so this container is at the bottom, then the Canvas,
        // then the progress indicator on top. The number is composed only for a non-null count.
        BadgeContainer(size = Dimens.avatarSize) {
            if (count != null) {
                BadgeCount(count)
            }
        }
        val badgeColor = PassengerTheme.colors.badge
        // The ring track is the secondary colour at 30% opacity.
        val trackColor = MaterialTheme.colors.secondary.copy(alpha = 0.3f)
        Canvas(
            modifier = Modifier
                .size(Dimens.avatarSize)
                .padding(Dimens.badgeRingPadding)
        ) {
            drawCircle(color = badgeColor)
            // A filled circle in the badge colour comes first, then a stroked ring over it. toPx
            // converts the dp stroke width inside the DrawScope, so the ring matches the progress
            // indicator's strokeWidth.
            drawCircle(color = trackColor, style = Stroke(width = Dimens.progressStrokeWidth.toPx()))
        }
        // Given no progress value, the Material indicator spins without end, on top of the static
        // ring.
        CircularProgressIndicator(
            modifier = Modifier
                .size(Dimens.avatarSize)
                .padding(Dimens.badgeProgressPadding),
            color = MaterialTheme.colors.primary,
            strokeWidth = Dimens.progressStrokeWidth
        )
    }
}

@Composable
fun Divider(modifier: Modifier) {
    // The fully qualified name calls Material's Divider and not this function of the same name,
    // which would otherwise call itself without end. Its only job is to apply the theme's divider
    // colour.
    androidx.compose.material.Divider(
        modifier = modifier,
        color = PassengerTheme.colors.divider
    )
}

@Composable
fun PaymentMethodsScreen(
    viewModel: DriverDetailsViewModel,
    onComponentUpdated: () -> Unit,
) {
    // paymentCell is collected in a lifecycle-aware way, so collection pauses while the lifecycle
    // is below STARTED. uiState is collected for as long as this function stays in composition.
    val paymentCell by viewModel.paymentCell.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsState()

    PaymentMethodContent(
        title = uiState.title,
        subtitle = uiState.subtitle,
        driverDetails = uiState.driverDetails,
        cell = paymentCell,
        options = uiState.optionsButtons,
        paymentMethod = uiState.paymentMethod,
        onClick = { viewModel.onPaymentMethodSelected(it) },
        onComponentUpdated = onComponentUpdated,
        onBack = { viewModel.onBackClicked() },
        canCancel = uiState.canCancelBooking,
        onCancel = { viewModel.onCancelClicked() },
    )
    // The ride's chat, once it opened (ChannelScreenContent's dialog).
    val chat = viewModel.booking?.sendbirdConfig
    // The chat needs both the visibility flag and a non-null config from the booking. If either is
    // missing, no dialog and no chat view model are created.
    if (uiState.sendbirdState.isChatVisible && chat != null) {
        // The factory builds ChatViewModel from the driver-details view model's repository. The
        // viewModel call keeps that instance in the current ViewModelStoreOwner, so recompositions
        // reuse it.
        val chatViewModel: ChatViewModel = androidx.lifecycle.viewmodel.compose.viewModel(factory = viewModelFactory { initializer { ChatViewModel(viewModel.sendbirdRepository) } })
        // The driver title falls back to an empty string. viewModel.closeChat() is handed to the
        // dialog as the lambda argument.
        ChannelDialog(uiState.driverDetails.title.orEmpty(), chat.channelUrl, uiState.driverDetails, { viewModel.closeChat() }, chatViewModel)
    }
}

@Composable
fun PaymentMethodContent(
    title: String?,
    subtitle: String?,
    driverDetails: DriverDetailsInfoModel?,
    cell: CellModel?,
    options: List<OptionCellModel>,
    paymentMethod: PaymentMethod?,
    onClick: (PaymentMethod) -> Unit,
    onComponentUpdated: (() -> Unit)? = null,
    onBack: () -> Unit,
    canCancel: Boolean,
    onCancel: () -> Unit,
) {
    // The context is needed by getDescription below to resolve text for the payment method.
    val context = LocalContext.current

    Column(modifier = Modifier.padding(Dimens.screenPadding)) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(50))
                    .padding(Dimens.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
                // The avatar is composed only when an image URL exists. The rounded background
                // column is drawn even when neither image is present.
                if (driverDetails?.driverImageUrl != null) {
                    AsyncImage(
                        model = driverDetails.driverImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.avatarSize)
                            .clip(CircleShape)
                    )
                }
                // AnimatedContent animates when vehicleImage changes, including a change to or
                // from null, where the new side composes nothing.
                AnimatedContent(targetState = driverDetails?.vehicleImage, label = "") { image ->
                    if (image != null) {
                        AsyncImage(model = image, contentDescription = null)
                    }
                }
            }

            // The gap before the text column is added only when at least one image was composed,
            // so the text is not pushed right by an empty slot.
            if (driverDetails?.driverImageUrl != null || driverDetails?.vehicleImage != null) {
                Spacer(modifier = Modifier.width(Dimens.avatarSpacing))
            }

            Column {
                TextLine(text = title)

                OptionalText(
                    text = subtitle,
                    modifier = Modifier.padding(top = Dimens.itemSpacing)
                )

                // The cancel link appears only while the booking can still be cancelled.
                if (canCancel) {
                    SecondaryTextButton(
                        modifier = Modifier.padding(top = Dimens.textSpacing),
                        onClick = onCancel
                    )
                }

                Divider(
                    modifier = Modifier.padding(vertical = Dimens.sectionSpacing)
                )

                PaymentCardItem(driverDetails)
            }
        }

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            // Stored with remember inside this Row, so the flag resets to false whenever this part
            // leaves composition. Clicking the payment box sets it, and both picker callbacks
            // clear it.
            var showPicker by remember { mutableStateOf(false) }

            // Qualified so the plain overload is used rather than the RowScope one
            androidx.compose.animation.AnimatedVisibility(visible = showPicker) {
                // The picker gets the current method, a selection lambda and a dismiss lambda. A
                // selection reports the method upward first and then hides the picker.
                paymentScreen(
                    paymentMethod,
                    { method ->
                        onClick(method)
                        showPicker = false
                    },
                    { showPicker = false }
                )
            }

            // With no payment method the box shows nothing, but it stays clickable because null
            // counts as selectable below.
            val paymentItem = if (paymentMethod != null) {
                val icon = IconModel(paymentMethod.getIconForType())
                val description = paymentMethod.getDescription(context, false)
                PaymentMethodItemModel(CellModel(title = description, startIcon = icon))
            } else {
                null
            }

            // Only these payment types, or no payment method yet, open the selector
            val selectable = paymentMethod == null ||
                paymentMethod is DomainCard ||
                paymentMethod is ApplePayMethod ||
                paymentMethod is CashMethod ||
                paymentMethod is GooglePayMethod
            // Any other PaymentMethod type gets a plain Modifier, so its box shows the method but
            // never opens the picker.
            val clickModifier = if (selectable) {
                Modifier.clickable { showPicker = true }
            } else {
                Modifier
            }

            // weight(1f) lets the payment box take the row width left over after the spacer and
            // the optional cell box.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.divider, RoundedCornerShape(12.dp))
                    .border(1.dp, AppTheme.colors.divider, RoundedCornerShape(12.dp))
                    .then(clickModifier)
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f)
                    .padding(horizontal = Dimens.itemSpacing),
                contentAlignment = Alignment.Center
            ) {
                AnimatedContent(targetState = paymentItem, label = "") { item ->
                    if (item != null) {
                        // The item is rendered only while non-null, inside the animated swap on
                        // paymentItem.
                        ModelCard(Modifier, item, null, 0f, false, null, null, 2, currentComposer, 0, 8)
                    }
                }
            }

            Spacer(modifier = Modifier.width(Dimens.buttonSpacing))

            if (cell != null) {
                // The cell box is at least a third of the screen width in dp. For example, a
                // 360dp-wide screen gives a minimum width of 120dp.
                val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.divider, RoundedCornerShape(12.dp))
                        .border(1.dp, AppTheme.colors.divider, RoundedCornerShape(12.dp))
                        .defaultMinSize(minWidth = (screenWidth / 3).dp, minHeight = 60.dp)
                        .clickable { cell.onClick?.invoke() }
                        .padding(horizontal = Dimens.itemSpacing)
                ) {
                    val cellSubtitle = cell.subtitle
                    // Title and subtitle are joined with no separator. For example, "Fare " and
                    // "12.50" become "Fare 12.50".
                    val text = cell.title.orEmpty() + cellSubtitle.orEmpty()
                    // Bolds the subtitle part of the combined text
                    val start = if (cellSubtitle != null) text.indexOf(cellSubtitle) else text.length
                    val spans = if (start < 0) {
                        emptyList()
                    } else {
                        listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, text.length))
                    }
                    Text(
                        text = AnnotatedString(text, spans),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.regular.body
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.sectionSpacing)
        ) {
            // The option rows are always given selected = false.
            SheetItemList(
                modifier = Modifier.padding(horizontal = 0.dp),
                models = options,
                selected = false
            )
        }
    }

    // Runs on every composition of this function, including each recomposition. It is not inside
    // an effect, so the callback fires as often as the sheet recomposes.
    onComponentUpdated?.invoke()
}

@Composable
fun OptionalText(text: String?, modifier: Modifier) {
    // Both null and empty strings compose nothing. TextLine skips only null, so an empty title
    // still composes an empty Text there.
    text?.takeIf(String::isNotEmpty)?.let { title ->
        Text(
            text = title,
            modifier = modifier.fillMaxWidth(),
            color = PassengerTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PassengerTheme.typography.regular.body
        )
    }
}

@Composable
fun TextLine(text: String?, modifier: Modifier = Modifier) {
    // With no text, the function returns before composing anything, so no space is taken.
    text ?: return
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = PassengerTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = PassengerTheme.typography.bold.title
    )
}

@Composable
fun SecondaryTextButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The label is always the cancel-ride string. Callers control only the placement and what a
    // click does.
    Text(
        text = stringResource(R.string.cancelRide),
        modifier = modifier.clickable(onClick = onClick),
        color = MaterialTheme.colors.secondary,
        textDecoration = TextDecoration.Underline,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PassengerTheme.typography.bold.body
    )
}

@Composable
fun PaymentCardItem(model: DriverDetailsInfoModel?, modifier: Modifier = Modifier) {
    // A null model composes nothing. Otherwise each field below appears only when it is non-null,
    // in this order: name, rating, vehicle id, driver id, vehicle info.
    if (model != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing)) {
                model.driverName?.let { name ->
                    Text(
                        text = name,
                        color = PassengerTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerTheme.typography.bold.body,
                    )
                }
                model.driverRating?.let { rating ->
                    if (rating > 0) {
                        Text(
                            text = rating.toString(),
                            color = PassengerTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = PassengerTheme.typography.regular.body,
                        )
                    }
                }
                model.vehicleId?.let { id ->
                    Text(
                        text = id,
                        color = PassengerTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerTheme.typography.regular.body,
                    )
                }
                model.driverId?.let { id ->
                    Text(
                        text = id,
                        color = PassengerTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerTheme.typography.regular.body,
                    )
                }
                // Vehicle info is the only line here, apart from the name, that uses the bold
                // style.
                model.vehicleInfo?.let { info ->
                    Text(
                        text = info,
                        color = PassengerTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerTheme.typography.bold.body
                    )
                }
            }
        }
    }
}
