/*
 * Object pool with capacity 12 whose acquire and release hold one shared lock while changing size
 * and slots.
 */
package app.pool

class SynchronizedObjectPool<T : Any> : ObjectPool<T>(12) {

    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
