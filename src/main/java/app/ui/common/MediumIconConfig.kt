/*
 * Same shape as LargeIconConfig, using the icon resource that SmallIconConfig also uses; MEDIUM is
 * shared.
 */
package app.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class MediumIconConfig(
    @DrawableRes iconResId: Int? = 2131165520,
    @StringRes titleResId: Int? = 2131951912
) : IconConfig(iconResId = iconResId, titleResId = titleResId) {
    companion object {
        val MEDIUM = MediumIconConfig()
    }
}
