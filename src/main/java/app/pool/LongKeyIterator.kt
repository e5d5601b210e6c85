/*
 * Iterates the keys of a LongSparseArray in index order, checking the size on every hasNext call.
 */
package app.pool

import android.util.LongSparseArray

class LongKeyIterator(val array: LongSparseArray<*>) : LongIterator() {

    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size()
    }

    override fun nextLong(): Long {
        return array.keyAt(index++)
    }
}
