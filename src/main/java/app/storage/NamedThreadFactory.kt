/*
 * Thread factory that gives every thread it creates one fixed name.
 */
package app.storage

import java.util.concurrent.ThreadFactory

object NamedThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        return Thread(r, "kronos-android")
    }
}
