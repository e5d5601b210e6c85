/*
 * On each call, produces a holder wrapping the parent's current consent value.
 */
package app.eventwriter

internal class ContextSupplier(private val parent: WriteContext) : () -> Any {

    override fun invoke(): Any {
        return ContextHolder(parent.consentSupplier.get())
    }
}
