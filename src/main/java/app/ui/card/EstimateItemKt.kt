/*
 * Renders one offer card from an offer model. The top row shows the thumbnail, name, seats and
 * fare, with a loading animation in place of the fare while it is null. A coupon row is added only
 * when the coupon has a property, and a bottom row holds an optional booking-fee note and the eta.
 * The whole card is one accessibility node described by item.summarize, and tapping it passes
 * item.id to onOfferItemSelected.
 */
@file:JvmName("EstimateItemKt")

package app.ui.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import app.ui.components2.LoadingAnimation
import app.theme.AppTheme
import ui.offer.OfferCellModel as ReactionState
import app.theme.Dimens

/**
 * Loads [imageUrl], falling back to [placeholderRes]. Nothing is drawn without a placeholder resource.
 */
@Composable
fun Thumbnail(
    modifier: Modifier,
    imageUrl: String?,
    @DrawableRes placeholderRes: Int?,
) {
    // With no placeholder nothing is composed, so the thumbnail takes no space, but the Spacer
    // after it in EstimateItem still adds its width.
    if (placeholderRes == null) {
        return
    }
    // key restarts the AsyncImage subtree when the URL or placeholder changes, so its remembered
    // state is not reused for different inputs; Coil shows error when loading fails and fallback
    // when the URL is null.
    key(imageUrl, placeholderRes) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier,
            error = painterResource(placeholderRes),
            fallback = painterResource(placeholderRes),
        )
    }
}

@Composable
fun EstimateItem(modifier: Modifier, item: ReactionState) {
    // The context is read during composition because the semantics block below is not composable,
    // yet summarize needs it.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .then(
                Modifier.semantics(mergeDescendants = true) {
                    // With mergeDescendants, accessibility services treat the card and its texts
                    // as one node carrying this summary.
                    contentDescription = item.summarize(context)
                }
            )
            .clickable { item.onOfferItemSelected?.invoke(item.id) },
    ) {
        // Fare and coupon are read once so the top row and the coupon row show the same values.
        val price = item.fare
        val coupon = item.coupon
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Thumbnail(
                modifier = Modifier.size(Dimens.thumbnailWidth, Dimens.thumbnailHeight),
                imageUrl = item.iconUrl,
                placeholderRes = item.fallbackIcon,
            )
            Spacer(Modifier.width(Dimens.spacingMedium))
            // Weight gives the name and seats the width left between thumbnail and price, so long
            // text is ellipsized instead of pushing the price out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    color = AppTheme.textColors.primary,
                    style = AppTheme.typography.title.regular,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(Dimens.spacingExtraSmall))
                Text(
                    text = item.seats,
                    color = AppTheme.colors.contentVariant,
                    style = AppTheme.typography.body.regular,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.width(Dimens.spacingMedium))
            if (price != null) {
                val originalPrice = item.discountedFare
                // Example: fare "$1.23", discountedFare "$1.50" and coupon property "SAVE" show
                // "$1.50" struck through here and "$1.23" in the coupon row; with no
                // discountedFare, "$1.23" shows here undecorated.
                Text(
                    text = originalPrice ?: price,
                    modifier = Modifier,
                    style = AppTheme.typography.title.regular,
                    color = AppTheme.textColors.primary,
                    // The original price is struck through while a coupon applies.
                    textDecoration = if (originalPrice != null && coupon?.property != null) {
                        TextDecoration.LineThrough
                    } else {
                        TextDecoration.None
                    },
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else {
                LoadingAnimation(size = g1.e_2(8))
            }
        }
        // The coupon row appears only when both the coupon and its property are non-null, and the
        // property string is its label.
        val couponId = coupon?.property
        if (couponId != null) {
            Spacer(Modifier.height(Dimens.spacingSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight lets the coupon label take all width not used by the price; it is clipped
                // to rounded corners before the background so the fill follows the border.
                Text(
                    text = couponId,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(Dimens.cornerRadius))
                        .background(AppTheme.colors.surfaceVariant, RectangleShape)
                        .border(1.dp, AppTheme.colors.border, RoundedCornerShape(Dimens.cornerRadius))
                        .padding(Dimens.spacingMedium),
                    color = AppTheme.colors.content,
                    style = AppTheme.typography.title.regular,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(Dimens.spacingMedium))
                // The coupon row repeats the fare, so beside a struck-through discountedFare the
                // fare is still visible.
                if (price != null) {
                    Text(
                        text = price,
                        modifier = Modifier,
                        color = AppTheme.textColors.primary,
                        style = AppTheme.typography.label.emphasized,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    LoadingAnimation(size = g1.e_2(8))
                }
            }
        }
        Spacer(Modifier.height(Dimens.spacingSmall))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without the booking-fee note, the weighted Spacer fills the row so the eta stays at
            // the end; SpaceBetween alone would put a single child at the start.
            if (item.isBookingFeeApplied) {
                Text(
                    text = stringResource(2131951719),
                    style = AppTheme.typography.body.small,
                    color = AppTheme.textColors.highlight,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
            Text(
                text = item.eta,
                modifier = Modifier,
                style = AppTheme.typography.body.small,
                color = AppTheme.colors.content,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
