/*
 * Default icon and title, with IconConfig defaults for everything else; LARGE is one shared
 * instance.
 */
package app.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class LargeIconConfig(
    @DrawableRes iconResId: Int? = 2131165489,
    @StringRes titleResId: Int? = 2131952452
) : IconConfig(iconResId = iconResId, titleResId = titleResId) {
    companion object {
        val LARGE = LargeIconConfig()
    }
}
