/*
 * One-argument adapter whose selector fixes the casts. Selector 0 forwards a list to a callback,
 * and 1 adds target as a named function with default filters to a builder scope and returns Unit.
 * Any other value passes a MessageItemWrapper to a MessageHandler.
 */
package app.booking.compose

import app.domain.DomainAttributeExtra
import events.CollectionEventSource
import events.EventFilters
import handling.MessageHandler
import app.chat5.MessageItemWrapper

class WrappedFunction(private val target: Any, private val selector: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> (target as (List<DomainAttributeExtra>) -> Unit).invoke(p1 as List<DomainAttributeExtra>)
        1 -> {
            (p1 as CollectionEventSource.Builder.Scope).addFunction(target as String, EventFilters.Default)
            Unit
        }
        else -> (target as MessageHandler).handle(p1 as MessageItemWrapper)
    }
}
