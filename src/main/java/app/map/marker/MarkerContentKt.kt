/*
 * Renders map markers as Compose content. drawMapMarker dispatches by model type. An address
 * marker becomes a column holding an optional ETA chip, a type icon on the anchor side and a
 * clickable bubble button. createBubbleStyle shapes the bubble: it rounds the start side into a
 * pill when a chip shows and points the arrow by the anchor. Inside, the bubble shows either help
 * text or a row of chip, title, label and click indicator. Titles and icons are picked by marker
 * type ordinal, so those when branches must follow the enum order. Two plain helpers build a Maps
 * bitmap descriptor from a drawable and give an address marker's anchor point.
 */
package app.map.marker

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import markerchip.MapMarkerChipModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.util.Locale
import mapmodels.AddressMapMarkerModel
import mapmodels.MapMarker
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel as MapMarkerChipIconModel
import mapmodels.MarkerDirection as MarkerAnchor
import mapmodels.MarkerType
import mapmodels.ViaMapMarkerModel
import app.ui.theme.appColors
import app.ui.theme.appExtendedColors
import app.ui.theme.appTypography
import app.theme.AppSpacing
import app.theme.appTypography as AppTextStyles
import app.map.marker.TopArrowCornerShape as BubbleShape
import app.theme.Dimens
import app.theme.LocalAppColors
import app.theme.ThemeDefaults.scaleToDensity
import widgets.drawChipContainer
import widgets.drawEtaValue

/**
 * Stacks, top to bottom, the ETA chip, the icon when anchored at TOP, the bubble, and the icon
 * when anchored at BOTTOM, so the icon always sits on the anchor side of the bubble.
 */
@Composable
fun drawAddressMarker(model: AddressMapMarkerModel) {
    AnimatedVisibility(
        visible = model.isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Visibility is left to AnimatedVisibility alone, so the content stays composed while it
        // fades out on hide.
        run {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val type = model.type
                val chip = model.chip
                // The extra chip above the bubble appears only for a PICKUP_ETA marker whose chip
                // really is an ETA chip; any other chip type skips it even for that marker type.
                if (type == MarkerType.PICKUP_ETA && chip is MapMarkerChipEtaModel) {
                    // With no ETA value known yet, the placeholder icon is shown, as in drawEtaChipIcon.
                    val eta = chip.eta
                    if (eta != null) drawEtaIcon(null, eta.toString(), null, 0f) else drawChipIcon(2131165539)
                }
                val anchor = model.direction
                if (anchor == MarkerAnchor.TOP) {
                    drawIconFor(type)
                }
                if (!model.hideBubble) {
                    // With no click handler, a remembered empty lambda is used, so the Button
                    // keeps the same callback instance across recompositions and stays enabled but
                    // does nothing.
                    val onClick = model.onClick?.onClick ?: remember { {} }
                    val buttonColors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.j.copy(alpha = 0.9f),
                    )
                    val elevation = ButtonDefaults.elevation()
                    val contentPadding = PaddingValues(0.dp)
                    // When pickup time can be removed, the bubble holds help text instead of the
                    // chip row, so the start corners keep the normal radius whether or not the
                    // chip could show.
                    val bubbleStyle = if (model.canRemovePickupTime) {
                        createBubbleStyle(false, anchor)
                    } else {
                        createBubbleStyle(chip.canShow, anchor)
                    }
                    Button(
                        onClick = onClick,
                        modifier = Modifier.padding(
                            start = 2.dp,
                            top = 2.dp,
                            end = 2.dp,
                            bottom = dimensionResource(2131100473),
                        ),
                        elevation = elevation,
                        shape = bubbleStyle,
                        colors = buttonColors,
                        contentPadding = contentPadding,
                    ) {
                        // The choice between help text and the chip layout is made inside
                        // drawMarkerContent, using the same canRemovePickupTime flag that picked
                        // the bubble shape above.
                        drawMarkerContent(model)
                    }
                }
                if (anchor == MarkerAnchor.BOTTOM) {
                    drawIconFor(type)
                }
            }
        }
    }
}

/**
 * The selected flag only keys the AnimatedContent transition; the label text is the same for both
 * states.
 */
@Composable
fun drawMarkerLabel(label: String, type: MarkerType, selected: Boolean) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(2131100476))
            .height(Dimens.labelHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title depends on the position of the marker type
        val title = when (type.ordinal) {
            // Ordinal 3 gets an empty title, and any ordinal from 4 up throws
            // NoWhenBranchMatchedException.
            0 -> stringResource(2131952365)
            1 -> stringResource(2131951862)
            2 -> stringResource(2131952050)
            3 -> ""
            else -> throw NoWhenBranchMatchedException()
        }.uppercase(Locale.ROOT)
        // The title is uppercased with Locale.ROOT, so the result does not depend on the device
        // language.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = dimensionResource(2131100479)),
            color = LocalAppColors.current.contentColor,
            maxLines = 1,
            style = AppTextStyles.regular.caption.scaleToDensity(),
        )
        AnimatedContent(targetState = selected, label = "") {
            Text(text = label)
        }
    }
}

/**
 * The indicator is drawn only when a handler exists, so a marker without onClick shows no
 * indicator.
 */
@Composable
fun drawClickIndicator(onClick: (() -> Unit)?) {
    if (onClick != null) {
        Icon(
            painter = painterResource(2131165491),
            contentDescription = null,
            modifier = Modifier.padding(dimensionResource(2131100479)),
            tint = LocalAppColors.current.contentColor,
        )
    }
}

@Composable
fun drawMarkerChip(chip: MapMarkerChipModel, modifier: Modifier = Modifier, selected: Boolean) {
    // A chip whose canShow is false draws nothing, not even its container; a shown chip that is
    // neither an ETA nor an icon model leaves the container empty.
    if (chip.canShow) {
        drawChipContainer(modifier) {
            when (chip) {
                is MapMarkerChipEtaModel -> drawEtaChipIcon(chip)
                is MapMarkerChipIconModel -> drawIconChip(chip)
                else -> Unit
            }
        }
    }
}

/**
 * An ETA of zero is still a value and is drawn as a number; only null falls back to the
 * placeholder icon.
 */
@Composable
fun drawEtaChipIcon(chip: MapMarkerChipEtaModel) {
    val eta = chip.eta
    if (eta != null) {
        drawEtaValue(eta)
    } else {
        drawChipIcon(2131165539)
    }
}

@Composable
fun drawChipIcon(iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(Dimens.chipIconSize),
        tint = MaterialTheme.colors.e,
    )
}

@Composable
fun drawIconChip(chip: MapMarkerChipIconModel) {
    drawChipIcon(chip.iconRes)
}

@Composable
fun drawMarkerContent(markerModel: AddressMapMarkerModel) {
    if (markerModel.canRemovePickupTime) {
        drawHelpText()
    } else {
        drawMarkerLayout(markerModel)
    }
}

@Composable
fun drawIconFor(type: MarkerType) {
    val accent = appColors().accent
    val outline = appExtendedColors().markerOutline
    // The icon depends on the position of the marker type
    when (type.ordinal) {
        // The outline circle fills the 24dp canvas with a 12dp radius, and the accent dot uses a
        // quarter of the smaller side, 6dp, leaving a ring.
        0 -> Canvas(modifier = Modifier.size(24.dp)) {
            drawCircle(color = outline)
            drawCircle(color = accent, radius = size.minDimension / 4f)
        }

        // A plain black disc of radius 12dp, drawn behind the empty box's 24dp area.
        1 -> Box(
            Modifier
                .size(24.dp)
                .drawBehind {
                    drawCircle(color = Color.Black, radius = size.minDimension / 2f)
                }
        )

        // A small 8dp top-aligned icon, then a 4dp gap, then a 110dp label chip, about 122dp wide
        // in all.
        2 -> Row(verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(2131165702),
                contentDescription = null,
                modifier = Modifier
                    .size(8.dp)
                    .align(Alignment.Top),
                tint = accent,
            )
            Spacer(Modifier.width(4.dp))
            // Clip comes before background so the chip colour follows the clipped shape; padding
            // last keeps it inside the coloured area.
            val labelModifier = Modifier
                .width(110.dp)
                .clip(AppSpacing.spacing.small)
                .background(appColors().chipBackground)
                .padding(horizontal = Dimens.tagPaddingHorizontal, vertical = Dimens.tagPaddingVertical)
            val text = stringResource(2131952050)
            val textColor = appColors().onChipBackground
            appTypography()
            Text(
                text,
                labelModifier,
                textColor,
                style = AppTextStyles.bold.label.scaleToDensity(),
            )
        }

        // Ordinal 3 draws no icon, and ordinals from 4 up throw.
        3 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun drawHelpText() {
    Column(
        modifier = Modifier.padding(Dimens.helpTextPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131952364),
            color = LocalAppColors.current.titleColor,
            style = AppTextStyles.bold.title,
        )
        Text(
            text = stringResource(2131952363),
            color = LocalAppColors.current.contentColor,
            style = AppTextStyles.regular.body,
        )
    }
}

/**
 * Only address and via markers have content; any other MapMarker subtype composes nothing.
 */
@Composable
fun drawMapMarker(model: MapMarker) {
    when (model) {
        is AddressMapMarkerModel -> drawAddressMarker(model)
        is ViaMapMarkerModel -> drawViaMarker(model)
        else -> Unit
    }
}

@Composable
fun drawMarkerLayout(markerModel: AddressMapMarkerModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val selected = markerModel.isSelected
        drawMarkerChip(markerModel.chip, selected = selected)
        drawMarkerLabel(markerModel.description, markerModel.type, selected)
        drawClickIndicator(markerModel.onClick?.onClick)
    }
}

@Composable
fun drawViaMarker(model: ViaMapMarkerModel) {
    // A circular numbered badge; background and border both use CircleShape, so the fill and its
    // outline share the same circle.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.h, CircleShape)
            .size(Dimens.badgeSize)
            .border(Dimens.badgeBorderWidth, LocalAppColors.current.borderColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = model.number.toString(),
            color = MaterialTheme.colors.e,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bold.label,
        )
    }
}

/**
 * Must run in composition because it reads LocalDensity to convert the arrow size from dp to
 * pixels.
 */
@Composable
fun createBubbleStyle(roundedStart: Boolean, anchor: MarkerAnchor): BubbleShape {
    // CornerSize(50) means fifty percent of the shape's size, so with roundedStart both start
    // corners become a half circle and the start side turns into a pill.
    val topStart: CornerSize = if (roundedStart) {
        CornerSize(50)
    } else {
        RoundedCornerShape(Dimens.bubbleCornerRadius).topStart
    }
    val bottomStart: CornerSize = if (roundedStart) {
        CornerSize(50)
    } else {
        RoundedCornerShape(Dimens.bubbleCornerRadius).bottomStart
    }
    val topEnd = RoundedCornerShape(Dimens.bubbleCornerRadius).topEnd
    val bottomEnd = RoundedCornerShape(Dimens.bubbleCornerRadius).bottomEnd
    val arrowSize = with(LocalDensity.current) { Dimens.bubbleArrowSize.toPx() }
    // Corners are passed in the order top start, top end, bottom end, bottom start, and the last
    // argument is true only for a TOP anchor.
    return BubbleShape(topStart, topEnd, bottomEnd, bottomStart, arrowSize, anchor == MarkerAnchor.TOP)
}

fun Context.bitmapDescriptorFromDrawable(id: Int): BitmapDescriptor? {
    // A missing drawable returns null instead of throwing; toBitmap uses the drawable's intrinsic
    // size.
    val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return null
    return BitmapDescriptorFactory.fromBitmap(drawable.toBitmap())
}

/**
 * The pair reads as x and y fractions of the marker image measured from its top left, so 0.5
 * always centres horizontally.
 */
fun markerAnchorFor(markerModel: AddressMapMarkerModel): Pair<Float, Float> {
    // A PICKUP_ETA marker always gets the low point, 0.9, whatever its direction.
    if (markerModel.type == MarkerType.PICKUP_ETA) {
        return Pair(0.5f, 0.9f)
    }
    // Direction ordinal 0 gives a point near the top and 1 a point near the bottom; any further
    // ordinal throws.
    return when (markerModel.direction.ordinal) {
        0 -> Pair(0.5f, 0.1f)
        1 -> Pair(0.5f, 0.9f)
        else -> throw NoWhenBranchMatchedException()
    }
}
