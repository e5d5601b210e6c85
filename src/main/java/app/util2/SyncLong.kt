/*
 * One private lock guards every read and write, so setAtLeast and setAtMost act as atomic max and
 * min updates.
 */
package app.util2

/**
 * A Long value whose reads and updates are guarded by a lock.
 */
class SyncLong(private val initialValue: Long) {
    private val lock = Any()

    private var value: Long = initialValue

    fun get(): Long {
        return synchronized(lock) { value }
    }

    fun set(value: Long) {
        synchronized(lock) {
            this.value = value
        }
    }

    fun setAtLeast(value: Long) {
        synchronized(lock) {
            if (this.value < value) {
                this.value = value
            }
        }
    }

    fun setAtMost(value: Long) {
        synchronized(lock) {
            if (this.value > value) {
                this.value = value
            }
        }
    }

    /**
     * Writes when the value still equals initialValue or is larger than the new one. For example,
     * with initial 0, setting 7 gives 7, then 9 keeps 7, then 3 gives 3.
     */
    fun setIfUnchangedOrGreater(value: Long) {
        synchronized(lock) {
            if (this.value == initialValue || this.value > value) {
                this.value = value
            }
        }
    }

}
