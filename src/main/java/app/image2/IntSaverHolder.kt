/*
 * Holds one shared saver built around EmptyValueProvider(1).
 */
package app.image2

import Z.A1_2
import app.ui.callbacks.EmptyValueProvider

internal object IntSaverHolder {
    val saver = A1_2<Any?, Any>(EmptyValueProvider(1))
}
