package util

import java.util.concurrent.atomic.AtomicLong

/** Ids unique within the process, for the keys of handlers the SDK's managers and collections register. */
object IdGenerator {
    private val lastId = AtomicLong()

    fun generate(): Long = lastId.incrementAndGet()
}
