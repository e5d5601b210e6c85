package app.util

import java.util.TreeMap

/** Makes a new, empty sorted map. */
interface MapSupplier {
    fun newTreeMap(): TreeMap<Any?, Any?>
}
