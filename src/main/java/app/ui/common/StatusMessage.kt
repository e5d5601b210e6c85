package app.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Base for status messages; title is always null here.
 */
sealed class StatusMessage(
    @DrawableRes val iconResId: Int? = null,
) {
    val title: String? = null

    /** The button styles' form: a style number and the label's string resource. */
    constructor(style: Int, @StringRes textResId: Int?) : this() {
        this.style = style
        this.textResId = textResId
    }

    var style: Int? = null
        private set

    @StringRes
    var textResId: Int? = null
        private set
}
