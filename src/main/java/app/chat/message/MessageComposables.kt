/*
 * Holds two reusable composable lambdas: a header text in the palette's content colour and a
 * guidelines icon tinted from the theme colours.
 */
package app.chat.message

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.shapeDefault as LocalColorPalette

object MessageComposables {

    val headerLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.calm_chat),
            color = LocalColorPalette.current.contentColor,
        )
    }

    /**
     * The icon's description string doubles as its accessibility label.
     */
    val footerLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_guide),
            stringResource(R.string.check_the_guidelines),
            tint = MaterialTheme.colors.h,
        )
    }
}
