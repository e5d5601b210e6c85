/*
 * Applies the system window's top and bottom insets as margins on the view given at construction,
 * zeroing its side margins, then consumes the insets.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopAndBottomInsetsListener(private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetTop = insets.systemWindowInsetTop
        val insetBottom = insets.systemWindowInsetBottom
        (this.view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, insetTop, 0, insetBottom)
            // Reassigning layoutParams requests a relayout so the new margins show.
            this@TopAndBottomInsetsListener.view.layoutParams = this
        }
        return insets.consumeSystemWindowInsets()
    }
}
