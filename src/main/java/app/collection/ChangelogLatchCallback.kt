package app.collection

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/** Keeps the change logs' upsert results the collection's first load asks for, and opens [latch]. */
class ChangelogLatchCallback(
    private val result: Ref.ObjectRef<GroupChannelCacheUpsertResults>,
    private val latch: CountDownLatch,
) : (GroupChannelCacheUpsertResults?) -> Unit {
    override fun invoke(results: GroupChannelCacheUpsertResults?) {
        results?.let { result.element = it }
        latch.countDown()
    }
}
