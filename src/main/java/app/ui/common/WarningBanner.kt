/*
 * Icon configuration for warning banners, built from icon, title and color ids, with one shared
 * default instance.
 */
package app.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class WarningBanner(
    @DrawableRes iconResId: Int?,
    @StringRes titleResId: Int?,
    colorResId: Int,
) : IconConfig(iconResId = iconResId, titleResId = titleResId, colorResId = colorResId) {
    companion object {
        val DEFAULT = WarningBanner(2131165489, 2131952274, 22)
    }
}
