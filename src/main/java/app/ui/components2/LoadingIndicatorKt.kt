/*
 * Provides two loading indicators. One is a circular progress indicator sized, stroked and colored
 * from the theme. The other is a full-width padded box that centers a LoadingAnimation, with a
 * color that defaults to the theme's loading color.
 */
@file:JvmName("LoadingIndicatorKt")

package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.theme.LocalAppColors as LocalCommonColors
import app.theme.Dimens

@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(Dimens.progressIndicatorSize),
        color = LocalCommonColors.current.progressIndicator,
        strokeWidth = Dimens.progressIndicatorStrokeWidth)
}

@Composable
fun LoadingColumn(modifier: Modifier, color : Color = LocalCommonColors.current.loadingAnimation) {
    // The caller's modifier comes first in the chain, so its own constraints apply before the
    // full-width fill and the loading padding.
    Box(modifier = modifier
        .fillMaxWidth(fraction = 1f)
        .padding(Dimens.loadingPadding),
        contentAlignment = Alignment.Center) {
        LoadingAnimation(color, g1.e_2(16))
    }
}
