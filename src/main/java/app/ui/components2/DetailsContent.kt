/*
 * Builds a trailing icon lambda from an input field model, falling back to a default drawable when
 * the model has none.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.coupon.model.InputFieldModel
import app.theme.PassengerTheme
import theme.iconSize
import theme.paddingSmall

/**
 * Returns a composable lambda rather than being composable itself, so the caller runs it later
 * inside composition; with no model icon, the fallback drawable gets an empty content description.
 */
fun DetailsContentPreview2(details: InputFieldModel): @Composable () -> Unit = {
    val icon = details.trailingIcon
    // Icon from the model keeps its own colors; the fallback icon gets the theme tint
    Icon(
        painter = painterResource(icon?.resourceId ?: R.drawable.lowcostcountry),
        contentDescription = icon?.contentDescription ?: "",
        modifier = Modifier
            .padding(start = paddingSmall)
            .size(iconSize),
        tint = if (icon != null) Color.Unspecified else PassengerTheme.passengerColor.iconPrimary
    )
}
