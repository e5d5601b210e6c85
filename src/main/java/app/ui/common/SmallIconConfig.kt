/*
 * Default icon and title, with IconConfig defaults for the rest; SMALL is the shared instance.
 */
package app.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class SmallIconConfig(
    @DrawableRes iconResId: Int? = 2131165520,
    @StringRes titleResId: Int? = 2131951936
) : IconConfig(iconResId = iconResId, titleResId = titleResId) {
    companion object {
        val SMALL = SmallIconConfig()
    }
}
