package app.attachments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A settings screen's info label: [text] in [color], or the text's default colour when the caller
 * leaves it out (bit 4 of [defaults]). Written from its caller, the channel settings' label lambda
 * (`SettingsComposables.SettingsLabelLambda`), in the compiled form it calls.
 */
fun InfoText(text: String, modifier: Modifier, color: Color?, composer: Composer, changed: Int, defaults: Int) =
    Text(text = text, modifier = modifier, color = if (defaults and 4 != 0) Color.Unspecified else color ?: Color.Unspecified)
