/*
 * Contract for any holder that exposes one View of type T.
 */
package ui.view

import android.view.View

interface ViewHolder<T : View> {
    val view: T
}
