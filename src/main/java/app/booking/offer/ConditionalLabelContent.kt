/*
 * Shows a full-width secondary button whose label is one of two string resources, chosen by
 * isAlternate, and passes the click handler straight through.
 */
package app.booking.offer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.R
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.TypographyPresets
import app.ui.components2.SecondaryButton

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside an AnimatedVisibility
 * content block, though the body uses nothing from that scope.
 */
@Composable
fun AnimatedVisibilityScope.ConditionalLabelContent(onClick: () -> Unit, isAlternate: Boolean) {
    Row {
        // A fixed leading gap comes before the button, so fillMaxWidth on the button fills only
        // the row width left after the spacer.
        Spacer(Modifier.width(Dimens.Dimen16Alias))
        // Setting maxLines to 2 and using wrapContentHeight lets a long label wrap onto a second
        // line, and the button grows taller instead of cutting the text off.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            model = PrimaryButtonModel(
                title = stringResource(
                    if (isAlternate) R.string.conditions_free else R.string.conditions_base1
                ),
                onClick = onClick
            ),
            textStyle = TypographyPresets.compactTypography.buttonText.copy(fontSize = 16.sp),
            maxLines = 2,
            textModifier = Modifier.padding(horizontal = Dimens.Dimen12).wrapContentHeight()
        )
    }
}
