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

    /**
     * The button styles' form: a style number and the label's string resource, which is the text
     * the screen's loading dialog shows (`LoadingStateHandler` reads it as [iconResId], as it reads a
     * warning's); a style without a label (`NoButtonStyle`) closes that dialog.
     */
    constructor(style: Int, @StringRes textResId: Int?) : this(textResId) {
        this.style = style
    }

    var style: Int? = null
        private set
}
