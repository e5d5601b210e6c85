/*
 * Shows a heading and the booking extras, one line each with name and optional price, followed by
 * a delivery order title. AttributeList wraps the list in a bordered, rounded card. It offers an
 * edit action through onEdit: when the list is empty it shows one tappable prompt row instead.
 * ReadOnlyAttributeList shows the same rows without a card or any click handling. Both lay out
 * each extra through AttributeRow. Nothing here holds state, so every recomposition redraws from
 * the parameters alone.
 */
@file:JvmName("AttributeListKt")

package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.PassengerTheme as Theme
import app.booking.extras.ExtrasItemModel
import modifiers.iconBox
import app.theme.AppTheme
import app.theme.Dimens

@Composable
internal fun AttributeList(
    modifier: Modifier = Modifier,
    attributeExtras: List<ExtrasItemModel>,
    deliveryOrderTitle: String,
    onEdit: () -> Unit
) {
    // The caller's modifier goes on this outer column, so any size or padding it sets covers the
    // heading and the card together.
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(2131951702),
            style = Theme.typography.regular.title,
            color = Theme.colors.contentSecondary
        )
        Spacer(Modifier.height(Dimens.sectionSpacing))
        // Clip comes before background so the fill stays inside the rounded corners. Padding comes
        // last, so the content sits inside the border rather than under it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .border(1.dp, Theme.colors.border, RoundedCornerShape(Dimens.cornerRadius))
                .background(Theme.colors.surface)
                .padding(Dimens.contentPadding)
        ) {
            // With no extras, the whole row calls onEdit, so a tap anywhere across its width
            // starts editing. The delivery order title is not shown in this case.
            if (attributeExtras.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onEdit() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first padding spaces the icon box from its neighbours. The clip,
                    // background and border then style the box, and the last padding shrinks the
                    // area left for the painter inside it.
                    Icon(
                        modifier = Modifier
                            .padding(Dimens.itemSpacing)
                            .iconBox()
                            .clip(RoundedCornerShape(Dimens.cornerRadius))
                            .background(Theme.colors.surfaceVariant)
                            .border(1.dp, Theme.colors.border, RoundedCornerShape(Dimens.cornerRadius))
                            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.sectionSpacing),
                        painter = painterResource(2131165458),
                        contentDescription = null,
                        tint = Theme.colors.content
                    )
                    Spacer(Modifier.width(Dimens.iconSpacing))
                    Text(
                        text = stringResource(2131951703),
                        style = Theme.typography.medium.body,
                        color = Theme.colors.content,
                        textDecoration = TextDecoration.Underline
                    )
                }
            } else {
                // Rows follow list order with no key, so an extra that appears twice in the list
                // is drawn twice.
                attributeExtras.forEach { extra ->
                    AttributeRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.itemSpacing),
                        extra = extra
                    )
                }
                Spacer(Modifier.height(Dimens.sectionSpacing))
                Divider(color = AppTheme.colors.border)
                Spacer(Modifier.height(Dimens.sectionSpacing))
                // Only the left text is clickable here, unlike the empty case where the whole row
                // is. Its weight(1f) takes the width left after the title, which pushes
                // deliveryOrderTitle to the right end.
                Row {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onEdit() },
                        text = stringResource(2131951705),
                        style = AppTheme.typography.medium.body,
                        color = AppTheme.colors.content,
                        textDecoration = TextDecoration.Underline
                    )
                    Text(
                        text = deliveryOrderTitle,
                        style = AppTheme.typography.medium.body,
                        color = AppTheme.colors.content
                    )
                }
            }
        }
    }
}

/**
 * This uses the same heading resource as AttributeList, but there is no card, divider or onEdit.
 */
@Composable
internal fun ReadOnlyAttributeList(
    modifier: Modifier = Modifier,
    attributeExtras: List<ExtrasItemModel>,
    deliveryOrderTitle: String
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(2131951702),
            style = AppTheme.typography.regular.title,
            color = AppTheme.colors.contentSecondary
        )
        Spacer(Modifier.height(Dimens.sectionSpacing))
        // An empty list draws no rows, yet the label row below still appears with
        // deliveryOrderTitle, unlike the empty case in AttributeList.
        attributeExtras.forEach { extra ->
            AttributeRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.itemSpacing),
                extra = extra
            )
        }
        Spacer(Modifier.height(Dimens.sectionSpacing))
        Row {
            // The label resource differs from the edit link in AttributeList, and the text has no
            // underline or click.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(2131951708),
                style = AppTheme.typography.medium.body,
                color = AppTheme.colors.content
            )
            Text(
                text = deliveryOrderTitle,
                style = AppTheme.typography.medium.body,
                color = AppTheme.colors.content
            )
        }
    }
}

/**
 * This draws one extra as a single line: its name on the left and, when present, its price on the
 * right.
 */
@Composable
internal fun AttributeRow(modifier: Modifier, extra: ExtrasItemModel) {

    Row(
        modifier = modifier
    ) {
        // In a Row, unweighted children are measured first, so the price gets its width before the
        // name. On a 300dp row with an 80dp price, the name gets 220dp and is cut with an ellipsis
        // past one line.
        Text(
            modifier = Modifier.weight(1f),
            text = extra.displayName,
            color = AppTheme.colors.content,
            style = AppTheme.typography.regular.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A null priceToDisplay leaves only the name, which then fills the whole row.
        extra.priceToDisplay?.let {
            Text(
                text = it,
                color = AppTheme.colors.content,
                style = AppTheme.typography.regular.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
