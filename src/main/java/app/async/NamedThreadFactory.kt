package app.async

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * A thread factory that names threads with a custom prefix.
 */
class NamedThreadFactory(private val prefix: String) : ThreadFactory {

    // Create a default thread factory.
    private val delegate = Executors.defaultThreadFactory()
    /**
     * Kept atomic because newThread may be called from several threads at once.
     */
    private val threadCounter = AtomicInteger(0)

    // Create a new thread with a custom name.
    override fun newThread(r: Runnable): Thread = delegate.newThread(r).also {
        // Numbering starts at 0 and is shared by every thread this factory makes, for example
        // prefix-0, prefix-1.
        it.name = "$prefix-${threadCounter.getAndIncrement()}"
    }
}
