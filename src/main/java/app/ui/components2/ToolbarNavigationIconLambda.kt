/*
 * Draws a toolbar navigation button from an optional IconModel as a function object. It draws
 * nothing without a model; otherwise it lays out a spacer and a circular IconButton that shows the
 * model's image and calls its click handler.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coupon.cell.IconModel
import app.theme.PassengerTheme

class ToolbarNavigationIconLambda(private val navigationIcon: IconModel?, private val startPadding: Dp) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) = invoke()

    @Composable
    operator fun invoke() {
        val navigationIcon = this.navigationIcon
        // With a null model the navigation slot stays empty.
        if (navigationIcon != null) {
            Row {
                // The spacer takes 4 dp off startPadding, so a startPadding of 16 dp gives a 12 dp
                // gap.
                Spacer(modifier = Modifier.width(startPadding - 4.dp))
                // Semantics gives the button the model's description, or an empty one when that is
                // null, and the test tag lets UI tests find it. Clipping comes before background,
                // so the fill is circular.
                val iconModifier = Modifier
                    .semantics(mergeDescendants = false) { contentDescription = navigationIcon.contentDescription.orEmpty() }
                    .testTag("toolbarNavigationIcon")
                    .size(dimensionResource(2131100258))
                    .clip(CircleShape)
                    .background(PassengerTheme.shapeDefault.current.primaryContainer, RectangleShape)
                // If the model's onClick is null, the button still shows but tapping it does
                // nothing.
                IconButton(onClick = { navigationIcon.onClick?.invoke() }, modifier = iconModifier) {
                    // The spoken description comes from the semantics on the button, not from the
                    // image.
                    Image(painter = painterResource(navigationIcon.resourceId), contentDescription = "")
                }
            }
        }
    }
}
