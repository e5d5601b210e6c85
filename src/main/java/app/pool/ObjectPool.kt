/*
 * Fixed-capacity stack of reusable instances: acquire pops the most recently released one or
 * returns null, and release pushes unless full.
 */
package app.pool

open class ObjectPool<T : Any>(
    maxPoolSize: Int
) {
    var size: Int = 0
    val items: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    open fun acquire(): T? {
        return if (size > 0) {
            @Suppress("UNCHECKED_CAST")
            val instance = items[size - 1] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            items[--size] = null
            instance
        } else {
            null
        }
    }

    open fun release(instance: T): Boolean {
        var foundInPool = false

        // Identity scan of every slot; a repeat release throws IllegalStateException, and a full
        // pool returns false.
        for (other in items) {
            if (other === instance) {
                foundInPool = true
                break
            }
        }

        check(!foundInPool) { "Already in the pool!" }
        return if (size < items.size) {
            items[size++] = instance
            true
        } else {
            false
        }
    }
}
