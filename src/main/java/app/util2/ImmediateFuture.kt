/*
 * Every get returns the stored value at once and ignores any timeout; cancel always refuses, and
 * the future never reports being cancelled.
 */
package app.util2

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * A [Future] that is already completed with [value].
 */
internal class ImmediateFuture<T>(private val value : T) : Future<T>{
    override fun isDone(): Boolean = true

    override fun get(): T = value

    override fun get(timeout: Long, unit: TimeUnit): T = value

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    override fun isCancelled(): Boolean = false
}
