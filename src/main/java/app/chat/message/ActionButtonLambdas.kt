/*
 * Holds one reusable composable lambda that draws the cancel icon with its localized description,
 * a modifier from ModifierHelper.iconModifier and a tint built from the theme colours.
 */
package app.chat.message

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.semantics.ModifierHelper

object ActionButtonLambdas {

    /**
     * Kept as a single val, so every caller gets the same lambda instance.
     */
    val buttonLambda: @Composable () -> Unit = {
        val modifier = ModifierHelper.iconModifier(Modifier)
        Icon(
            painterResource(R.drawable.ic_cancel),
            stringResource(R.string.call_cancel_button),
            modifier,
            Color(MaterialTheme.colors.h()),
        )
    }
}
