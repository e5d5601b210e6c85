/*
 * Lays out a horizontal strip of equally weighted option cells built from OptionCellModel, each
 * showing an icon with an optional badge above a centred label. SheetItemList decides per call
 * whether every cell is drawn as a Card or as a plain box. It inserts a 1dp vertical divider
 * between neighbours. The model's isEnabled flag drives the tint of icon and text and, for plain
 * cells, whether a click handler is attached.
 */
package app.ui.components2

import app.coupon.model.OptionCellModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerTheme

@Composable
fun SheetItemRow(model: OptionCellModel, modifier: Modifier) {
    // Disabled plain cells get no clickable modifier at all, so taps do nothing and no ripple
    // shows; the caller's modifier is kept first.
    val clickable =
        modifier.then(if (model.isEnabled) Modifier.clickable(onClick = model.onClick) else Modifier)
    //@formatter:off
    Box(modifier = clickable, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(dimensionResource(2131100479)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetItemLabel(model)
            // Labels longer than two lines are cut with an ellipsis rather than growing the row.
            Text(
                text = model.text,
                color = if (model.isEnabled) PassengerTheme.colors.primary else PassengerTheme.colors.disabled,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = PassengerTheme.typography.optionLabel
            )
        }
    }
    //@formatter:on
}

@Composable
fun SheetItemLabel(model: OptionCellModel) {
    //@formatter:off
    val modifier = Modifier.padding(Dimens.optionIconPadding)
    // The model's badge goes to InfoCardLayout with animation off, and the icon drawn inside it
    // uses the same enabled or disabled tint as the label.
    InfoCardLayout(modifier = modifier, color = MaterialTheme.colors.primary, model = model.badge, animate = false) {
        val color = if (model.isEnabled) PassengerTheme.colors.primary else PassengerTheme.colors.disabled
        Icon(
            painter = painterResource(model.resourceId),
            contentDescription = "",
            modifier = Modifier.size(Dimens.optionIconSize),
            tint = color
        )
    }
    //@formatter:on
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SheetItemCard(model: OptionCellModel, modifier: Modifier) {
    // Cards take the model's click handler directly, with no isEnabled check here.
    Card(
        onClick = model.onClick,
        modifier = modifier,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) { TextButtonContent(model)(this, currentComposer, 0) }
    }
}

@Composable
fun SheetItemList(
    modifier: Modifier,
    models: List<OptionCellModel>,
    selected: Boolean = false
) {
    //@formatter:off
    if (models.isNotEmpty()) {
        // Intrinsic min height lets the vertical dividers span the tallest item
        Row(
            modifier = modifier.height(IntrinsicSize.Min).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each cell gets weight 1, so three models take a third of the width each. The index
            // test adds a divider after every cell but the last, giving two dividers for three
            // models and none for one. Nothing at all is drawn for an empty list.
            models.forEachIndexed { i, model ->
                val showDivider = i < models.size - 1
                if (selected) SheetItemCard(model, Modifier.weight(1f).padding(horizontal = Dimens.optionHorizontalPadding))
                else SheetItemRow(model, Modifier.weight(1f).padding(horizontal = Dimens.optionHorizontalPadding))
                if (showDivider) Divider(Modifier.fillMaxHeight().width(1.dp), color = PassengerTheme.colors.divider)
            }
        }
    }
    //@formatter:on
}
