/*
 * Draws a title bar titled with the favorites string resource, with its actionable top margin
 * taken from Dimens and a spinning indicator as trailing content.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.elnovia.SpinningIndicator
import app.elnovia.TitleBarWithHighlight
import app.theme.Dimens

@Composable
fun PreviewScreen() {
    TitleBarWithHighlight(
        titleText = stringResource(R.string.FAVORITES),
        actionableTopMargin = Dimens.titleBarHighlight,
        trailingContent = { SpinningIndicator() },
    )
}
