package app.ui.common

import androidx.annotation.DrawableRes

/**
 * Base for status messages; title is always null here.
 */
sealed class StatusMessage(
    @DrawableRes val iconResId: Int? = null,
) {
    val title: String? = null
}
