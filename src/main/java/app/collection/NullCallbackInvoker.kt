/*
 * Calls the given upsert-results callback with null as its argument.
 */
package app.collection

object NullCallbackInvoker : Function1<(GroupChannelCacheUpsertResults?) -> Unit, Unit> {
    override fun invoke(p1: (GroupChannelCacheUpsertResults?) -> Unit) {
        p1(null)
    }
}
