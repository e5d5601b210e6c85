/*
 * Renders one mandate-screen button in one of two styles, chosen by the buttonStyle argument; both
 * styles call the same onClick.
 */
package app.payment.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.button.ActionButton
import theme.ButtonStyles
import theme.labelStyle

@Composable
internal fun MandateButton(
    buttonStyle: ButtonStyle,
    label: String,
    onClick: () -> Unit
) {
    // The when covers PrimaryButton and TextButton. The primary case delegates to ActionButton,
    // which is always enabled. The text case builds a full-width Material TextButton with a
    // transparent background.
    when (buttonStyle) {
        ButtonStyle.PrimaryButton -> {
            ActionButton(
                label = label,
                enabled = true,
                onButtonClick = onClick
            )
        }
        ButtonStyle.TextButton -> {
            // The label reuses the primary button's text style but replaces its colour with
            // MaterialTheme.colors.h. That matches the contentColor given below, so the explicit
            // text style and the button's content colour stay the same.
            val textStyle = ButtonStyles.primary.labelStyle().copy(color = MaterialTheme.colors.h)
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.a,
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = MaterialTheme.colors.h
                )
            ) {
                Text(text = label, style = textStyle)
            }
        }
    }
}
