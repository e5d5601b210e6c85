/*
 * Sealed set of icon settings, all optional; the colour falls back to one shared colour resource
 * unless a subclass passes another.
 */
package app.ui.common

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class IconConfig(
    @DrawableRes val iconResId: Int? = null,
    val drawable: Drawable? = null,
    @ColorRes val colorResId: Int? = 2131035055,
    @StringRes val titleResId: Int? = null,
    val contentDescription: String? = null
)
