/*
 * Declares three no-argument hooks for create, resume and completion events.
 */
package listeners

interface LifecycleCallback {
    fun onCreate()
    fun onResume()
    fun onComplete()
}
