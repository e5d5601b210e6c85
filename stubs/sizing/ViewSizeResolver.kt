/*
 * Coil's ViewSizeResolver under the name the files call it by: the type and its factory hand on to
 * coil.size.
 */
package sizing

import android.view.View

typealias ViewSizeResolver<T> = coil.size.ViewSizeResolver<T>

fun <T : View> ViewSizeResolver(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> =
    coil.size.ViewSizeResolver(view, subtractPadding)
