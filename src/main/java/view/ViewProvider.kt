/*
 * Declares a read-only view of the chosen View subtype T.
 */
package view

import android.view.View

interface ViewProvider<T: View> {
    val view: T
}
