/*
 * Sets the system bars insets listener on a screen's view, replacing any earlier listener.
 */
package app.ui.common

import android.view.View
import androidx.core.view.ViewCompat
import app.data.ClearAndPadListener as SystemBarsInsetsListener

fun BaseScreenFragment<*>.applyWindowInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view, SystemBarsInsetsListener())

}
