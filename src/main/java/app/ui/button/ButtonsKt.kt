/*
 * Draws the app's primary-styled action button. ActionButton builds the colours, border, shape and
 * label style from ButtonStyles.primary and the current Android context, then places a full-width
 * Material Button whose content is LockableTitle. LockableTitle centres the label and may overlay
 * one trailing marker at its end, either the SelectionIndicator check or a lock icon. The enabled
 * flag is used twice: as the Button's own enabled state and in the branch that picks the lock
 * icon's tint.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.ButtonStyles
import theme.backgroundColor
import theme.borderColor
import theme.labelColor
import theme.labelStyle

@Composable
fun ActionButton(
    label: String,
    enabled: Boolean,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    loading: Boolean = false
) {
    val context = LocalContext.current
    val containerColor = Color(ButtonStyles.primary.backgroundColor(context))
    val textColor = Color(ButtonStyles.primary.labelColor(context))
    val style = ButtonStyles.primary
    val metrics = style.metrics
    val border = BorderStroke(metrics.borderWidth, Color(style.borderColor(context)))
    val shape = RoundedCornerShape(ButtonStyles.primary.metrics.cornerRadius)
    val textStyle = ButtonStyles.primary.labelStyle()
    val contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled

    // The alpha is chosen from enabled, high when enabled and disabled otherwise, and is provided
    // to everything composed inside this block.
    CompositionLocalProvider(LocalContentAlpha provides contentAlpha) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The same colour is passed for the enabled and disabled backgrounds, so disabling
            // keeps the container colour and changes only the content alpha and whether clicks are
            // accepted.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = dimensionResource(2131100587)),
                enabled = enabled,
                shape = shape,
                border = border,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = containerColor,
                    disabledBackgroundColor = containerColor
                )
            ) {
                // loading is passed as LockableTitle's locked flag, so a loading button shows the
                // lock icon unless it is also selected.
                LockableTitle(label, textColor, textStyle, enabled, selected, loading)
            }
        }
    }
}

@Composable
fun LockableTitle(
    text: String,
    textColor: Color,
    textStyle: TextStyle,
    enabled: Boolean,
    selected: Boolean,
    locked: Boolean
) {
    val context = LocalContext.current
    val lockColor = Color(ButtonStyles.primary.labelColor(context))

    // BoxWithConstraints exposes maxWidth, which the marker boxes below use to stretch across the
    // whole label area.
    BoxWithConstraints(contentAlignment = Alignment.CenterStart) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = textStyle
        )
        // The trailing marker spans the full width so it can sit at the end
        if (selected) {
            // selected is checked first, so when both selected and locked are true only the check
            // is drawn. The 8.dp end padding keeps the marker that far in from the end of the
            // area.
            Box(modifier = Modifier.width(maxWidth).padding(end = 8.dp)) {
                SelectionIndicator(Modifier.align(Alignment.CenterEnd), MaterialTheme.colors.primary)
            }
        } else if (locked) {
            Box(modifier = Modifier.width(maxWidth).padding(end = 8.dp)) {
                // The tint uses the primary label colour, not the textColor parameter. While
                // enabled it takes the ambient content alpha; while disabled it uses a fixed 0.5
                // alpha.
                Icon(
                    painter = painterResource(2131165791),
                    contentDescription = "lock",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = lockColor.copy(alpha = if (enabled) LocalContentAlpha.current else 0.5f)
                )
            }
        }
    }
}

/** The mark a selected button shows at its end: a check in the given colour. */
@Composable
fun SelectionIndicator(modifier: Modifier, color: Color) {
    // The contentDescription gives accessibility services a label for the check.
    Icon(imageVector = Icons.Filled.Check, contentDescription = "selected", modifier = modifier, tint = color)
}
