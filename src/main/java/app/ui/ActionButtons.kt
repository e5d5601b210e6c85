/*
 * Renders a full-width, theme-height text button on a secondary-colored background whose label
 * fades when disabled; the caller's modifier comes first and the width and height are appended
 * after it.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ButtonHeight
import app.theme.ButtonShape
import app.theme.themeColors

/**
 * A full-width text button with a filled background.
 */
@Composable
fun TextActionButton(modifier: Modifier, enabled: Boolean, label: String, onClick: () -> Unit) {
    // The disabled content color matches the background, but the Text below sets its own color, so
    // the disabled look comes from the label's alpha instead.
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(ButtonHeight),
        enabled = enabled,
        shape = ButtonShape,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            disabledContentColor = MaterialTheme.colors.secondary
        )
    ) {
        Text(
            text = label,
            color = themeColors().buttonLabel.copy(
                alpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled
            )
        )
    }
}
