package app.chat.send

import app.channel.db.ChannelResultListener
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nav.NavController
import node.TargetNode
import app.data.MessageChangeResult

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
internal class DispatchLambda(private val kind: Int, private val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Callers must pass a p1 whose type matches kind; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Hands every captured result to the listener.
        0 -> {
            val listener = p1 as ChannelResultListener
            @Suppress("UNCHECKED_CAST")
            (captured as List<MessageChangeResult>).forEach { result ->
                listener.onQuery(result)
            }
        }
        // Keeps the first active node, or a later active one that overrides its descendants.
        1 -> {
            val node = p1 as TargetNode
            @Suppress("UNCHECKED_CAST")
            val ref = captured as Ref.ObjectRef<TargetNode?>
            val current = ref.element
            // Once a node is held, a later active node replaces it only if it overrides its
            // descendants; always returns true.
            if (current == null && node.isActive) {
                ref.element = node
            } else if (current != null && node.overridesDescendants && node.isActive) {
                ref.element = node
            }
            true
        }
        // Returns to the channel list route.
        else -> {
            // Only the cast is checked; the string's value plays no part in the navigation.
            p1 as String
            val controller = captured as NavController?
            if (controller != null) {
                controller.popBackStack("sb_route_channels", false)
            }
            Unit
        }
    }
}
