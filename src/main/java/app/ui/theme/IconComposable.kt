/*
 * Holds a fixed set of icon form, color, typography, state and shape arguments as a function of
 * Composer and Int. When invoked, it forwards all of them to IconRenderer.render.
 */
package app.ui.theme

import androidx.compose.runtime.Composer
import app.ui.badge.BadgeState
import app.ui.form.FormState
import app.ui.form.IconColors
import app.ui.form.IconTypography
import app.ui.render.IconRenderer

class IconComposable(
    private val leadingIcon: FormState,
    private val trailingIcon: FormState,
    private val colors: IconColors,
    private val typography: IconTypography,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val shape: BadgeState,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed argument is ignored; the stored changedFlags is forwarded with its lowest bit
     * set, so 4 becomes 5.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        IconRenderer.render(
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            typography = typography,
            enabled = enabled,
            selected = selected,
            shape = shape,
            composer = composer,
            changedFlags = changedFlags or 1,
            defaultFlags = defaultFlags
        )
    }
}
