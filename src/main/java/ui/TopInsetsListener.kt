/*
 * Applies the system window's top inset as the top margin of the view given at construction,
 * zeroing its other margins, then consumes the insets.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetsListener(private val view: View) : OnApplyWindowInsetsListener {
    /**
     * Margins go on the constructor's view, not the view argument.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetTop = insets.systemWindowInsetTop
        (this.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, insetTop, 0, 0)
            this@TopInsetsListener.view.layoutParams = this
        }
        return insets.consumeSystemWindowInsets()
    }
}
