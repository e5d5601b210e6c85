/*
 * Stores the delivered upsert result in resultRef, then counts down the latch, so a thread
 * returning from await sees the stored result.
 */
package app.collection

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ResultLatchCallback(
    private val resultRef: Ref.ObjectRef<GroupChannelCacheUpsertResults>,
    private val latch: CountDownLatch
) : Function1<GroupChannelCacheUpsertResults, Unit> {
    override fun invoke(p1: GroupChannelCacheUpsertResults) {
        resultRef.element = p1
        latch.countDown()
    }
}
