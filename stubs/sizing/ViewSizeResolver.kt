/*
 * Stand-in for Coil's ViewSizeResolver under the name the files call it by: Coil's own, which
 * does the work.
 */
package sizing

import android.view.View

typealias ViewSizeResolver<T> = coil.size.ViewSizeResolver<T>

fun <T : View> ViewSizeResolver(view: T, subtractPadding: Boolean): ViewSizeResolver<T> = coil.size.ViewSizeResolver(view, subtractPadding)
