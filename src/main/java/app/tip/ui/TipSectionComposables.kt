/*
 * Draws a tip card with only its top corners rounded. The card holds a driver header, a
 * horizontally scrolling row of tip choices, a thank-you line with a custom-tip link, and a
 * payment summary row. TipChooser keeps no state of its own: it draws one TipOption per given Tip
 * and passes taps up through onTipClick and onCustomTipClick. A tip's highlight therefore changes
 * only when the caller supplies a new list with isSelected updated. A null tips list means the
 * data has not arrived yet: it shows blank placeholder circles and hides the thank-you block.
 */
package app.tip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.R
import app.presentation.tip.Tip
import app.theme.Dimens
import app.theme.PassengerTheme
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * Lays out the whole card from caller-supplied values; amount is shown both in the thank-you line
 * and in the payment summary, so both stay in step with one string.
 */
@Composable
fun TipChooser(
    modifier: Modifier = Modifier,
    driverName: String,
    driverImageUrl: String?,
    tips: List<Tip>?,
    amount: String,
    creditCardIconResId: Int?,
    cardName: String,
    driverFirstName: String?,
    onTipClick: (Tip) -> Unit,
    onCustomTipClick: () -> Unit
) {
    // The clip rounds only the two top corners, and it comes before background so the surface
    // colour is cut to that shape rather than filling a plain rectangle.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(
                RoundedCornerShape(
                    Dimens.cardCornerRadius,
                    Dimens.cardCornerRadius,
                    0.dp,
                    0.dp
                )
            )
            .background(color = PassengerTheme.colors.surface)
            .padding(Dimens.cardSpacing)
    ) {
        // Driver image
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(1f)
        ) {
            // The same placeholder drawable is used while the image loads and if loading fails, so
            // the 72dp circular slot always shows something.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(driverImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(72.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_driver_placeholder),
                error = painterResource(R.drawable.ic_driver_placeholder),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(Dimens.cardSpacing))
            // weight(1f) gives the title the width left after the 72dp image and spacer, so a long
            // title wraps instead of pushing the row wider.
            Text(
                text = stringResource(id = R.string.text_tip_driver_title),
                modifier = Modifier
                    .weight(1f),
                color = PassengerTheme.colors.textPrimary,
                style = PassengerTheme.typography.bold.title
            )

        }
        Spacer(Modifier.height(Dimens.contentSpacing))

        // Tip row
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth(1f)
                .horizontalScroll(rememberScrollState())
        ) {
            // Null and empty lists both get four blank circles here, but they differ below: for
            // example, an empty list still shows the thank-you block, while null hides it.
            if (tips.isNullOrEmpty()) // If no tip data received then show 4 empty tip options to show invisible shapes
                repeat(4) { TipOption() }
            else
                tips.forEach { tipItem ->
                    TipOption(
                        tipItem = tipItem,
                        onTipClick = onTipClick
                    )
                }
        }
        Spacer(Modifier.height(Dimens.cardSpacing))
        // Thank-you message is shown once tips are loaded
        if (tips != null) {
            // Receives driverName, not driverFirstName; ThankYouMessage falls back to a generic
            // phrase only when this value is blank.
            ThankYouMessage(
                driverFirstName = driverName,
                selectedAmountText = amount,
                onCustomTipClick = onCustomTipClick,
            )
        }

        // showAmountRow is given the card icon id, which may be null, the card name, the same
        // amount text and driverFirstName, which may also be null.
        Spacer(Modifier.height(Dimens.cardSpacing))

        // Payment summary
        showAmountRow(
            creditCardIconResId,
            cardName,
            amount,
            driverFirstName
        )
    }
}

/**
 * Has two modes: with no tipItem it draws an empty placeholder, otherwise a clickable circle
 * labelled with the tip's name.
 */
@Composable
fun TipOption(
    modifier: Modifier = Modifier,
    tipItem: Tip? = null,
    onTipClick: ((Tip) -> Unit)? = null
) {
    // The placeholder has no background, so it is invisible and only reserves the same 72dp space
    // a real option takes.
    if (tipItem == null) {
        // Empty option just to show shapes till real data not loaded
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
        )
    } else {
        // sizeIn sets a 72dp minimum instead of a fixed size, so a longer tip name can widen the
        // shape; clip precedes background so the fill is circular.
        Box(
            modifier = modifier
                .sizeIn(minWidth = 72.dp, minHeight = 72.dp)
                .clip(CircleShape)
                .background(
                    color = if (tipItem.isSelected) PassengerTheme.colors.textPrimary else PassengerTheme.colors.background
                )
                .padding(Dimens.tipOptionPadding)
                .clickable { onTipClick?.invoke(tipItem) },
            contentAlignment = Alignment.Center
        ) {
            // Text and fill colours swap when selected, so the label always contrasts with its
            // background.
            Text(
                text = tipItem.name,
                style = PassengerTheme.typography.bold.subtitle,
                color = if (tipItem.isSelected) PassengerTheme.colors.background else PassengerTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Shows a thanks line followed by the amount, plus an underlined link that starts a custom tip.
 */
@Composable
fun ThankYouMessage(
    driverFirstName: String,
    selectedAmountText: String,
    onCustomTipClick: () -> Unit
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(IntrinsicSize.Min)
            .clip(PassengerTheme.shapes.medium)
            .padding(Dimens.contentSpacing)
    ) {
        // isBlank treats an empty or whitespace-only name as missing and substitutes the generic
        // driver string resource.
        val driverName = if (driverFirstName.isBlank()) stringResource(id = R.string.text_your_driver) else driverFirstName
        val thanksText = stringResource(id = R.string.text_thanks_driver, driverName)
        // Merging descendants makes screen readers announce the thanks text and amount as one
        // phrase, joined by a space, instead of two separate nodes.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // Read Driver first then amount
                    contentDescription = thanksText + " " + selectedAmountText
                }
        ) {
            Text(
                text = thanksText,
                style = PassengerTheme.typography.body,
                color = PassengerTheme.colors.textPrimary
            )
            Spacer(Modifier.width(Dimens.inlineTextSpacing))
            Text(
                text = selectedAmountText,
                style = PassengerTheme.typography.bold.body,
                color = PassengerTheme.colors.textPrimary
            )
        }
        // Only this text is clickable, so the custom-tip action is reached through the link alone
        // and not through the surrounding column.
        Text(
            text = stringResource(id = R.string.text_cta_custom_tip),
            style = PassengerTheme.typography.bold.body,
            color = PassengerTheme.colors.link,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .clickable {
                    onCustomTipClick()
                }
        )
    }
}
