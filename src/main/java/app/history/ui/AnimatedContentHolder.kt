/*
 * Holds a composable lambda, run with an AnimatedContentScope receiver, that draws
 * AllTypesContainerComponent as a full-width bar of height Dimen4Alias filled with the given
 * color. The clip comes before the background so the fill takes the fully rounded pill shape; with
 * the order reversed, the corners would be square.
 */
package app.history.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.theme.Dimens
import placeholder.AllTypesContainerComponent

object AnimatedContentHolder {
    val AnimatedContentTransition: @Composable AnimatedContentScope.(Color) -> Unit = { color ->
        AllTypesContainerComponent(
            Modifier
                .clip(RoundedCornerShape(50))
                .background(color, RectangleShape)
                .height(Dimens.Dimen4Alias)
                .fillMaxWidth(1.0f)
        )
    }
}
