/*
 * Creates an AckDispatcher bound to the owning CommandDispatcher's context.
 */
package net.zalvilix

internal class AckDispatcherFactory(
    private val owner: CommandDispatcher
) : () -> AckDispatcher {
    override fun invoke(): AckDispatcher {
        return AckDispatcher(
            context = owner.context
        )
    }
}
