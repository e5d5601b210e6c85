package app.collection

/**
 * Completes a sync callback with a null result.
 */
object NullCallbackInvoker : Function1<(CollectionSyncResult?) -> Unit, Unit> {
    override fun invoke(p1: (CollectionSyncResult?) -> Unit) {
        p1(null)
    }
}
