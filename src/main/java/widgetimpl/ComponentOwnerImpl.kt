package widgetimpl

import widgets.ComponentOwner

/**
 * A component owner that closes its component through the delegate it was given.
 */
open class ComponentOwnerImpl(val delegate: Delegate) : ComponentOwner {
    fun interface Delegate {
        fun close()
    }
}
