/*
 * Holds one shared saver created from ModelSaverFactory.
 */
package app.image2

import Z.A1_2

internal object ModelSaverHolder {
    val saver = A1_2(ModelSaverFactory())
}
