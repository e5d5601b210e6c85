package app.di.modules

import java.util.ConcurrentModificationException
import app.logging3.ReactionController

/**
 * Both arrays get the same length so a hash and its object share one index.
 */
internal fun ReactionController.allocateHashes(size: Int) {
    this.hashes = IntArray(size)
    this.objects = arrayOfNulls(size)
}
internal fun ReactionController.indexOfObjectWithHash(obj: Any?, hash: Int): Int{
    val size = this.size
    if (size == 0) {
        return -1
    }
    // An out-of-range index here means the arrays shrank during the search, so it is reported as
    // concurrent modification.
    val index = try {
        Value.HashSearch.binarySearch(this.size, hash, hashes)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    // A negative result already encodes the insertion point from the binary search.
    if (index < 0) { // hash is not present
        return index
    }
    if (obj == objects[index]) { // object found at the first index
        return index
    }
    // search for the same object among the following collisions
    var end = index + 1
    while (end < size && hashes[end] == hash) {
        if (obj == objects[end]) return end
        end++
    }
    // search for the same object among the preceding collisions
    for (probeIndex in index - 1 downTo 0) {
        if (hashes[probeIndex] != hash) break
        if (obj == objects[probeIndex]) return probeIndex
    }

    // hash is present, but the object itself is not
    return end.inv() // returns -(insertion position) - 1
}
