/*
 * Holds the Material shape set PassengerTheme installs: small and medium corners rounded by 4 dp,
 * large corners square.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object AppSpacing {
    val spacing =
            Shapes(
                    small = RoundedCornerShape(4.dp),
                    medium = RoundedCornerShape(4.dp),
                    large = RoundedCornerShape(0.dp)
            )
}
