/*
 * A single function object whose behaviour depends on kind. Kind 0 passes the manager's event
 * dispatcher to the given callback. Kind 1 hands the target list to a ChannelListHandler with no
 * error. Kind 2 is one step of a drop-target traversal. Kind 3 navigates to a channel route. Any
 * other kind tells a ConnectionEvent that the target channel changed.
 */
package sdk.connection

import androidx.navigation.NavController
import app.broadcast.ChannelListHandler
import app.channel.group.BaseChannel
import app.data.ConnectionEvent
import app.route.ChatRoutes
import ui.draganddrop.DropEvent
import ui.draganddrop.DropTargetNode
import checks.Checks
import ui.node.TraversalAction
import java.util.ArrayList

class DispatchAction(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        input: Any?
    ): Any {
        return when (kind) {
            0 -> {
                val call = input as (Any?) -> Any?
                call.invoke((target as ConnectionManager).context.core.eventDispatcher)
                Unit
            }
            1 -> {
                val handler = input as ChannelListHandler
                handler.onResult(target as ArrayList<*>, null)
                Unit
            }
            2 -> {
                val fVar = input as DropTargetNode
                // A detached node causes its subtree to be skipped. An attached node must start
                // with a null dropTarget; otherwise Checks.fail is called before the field is
                // reset to null.
                val nextControl = if (!fVar.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    if (!(fVar.dropTarget == null)) {
                        val message = "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                        Checks.fail(message)
                    }

                    fVar.dropTarget = null

                    val node = target as ll.A_2
                    node.i = node.i

                    TraversalAction.ContinueTraversal
                }
                nextControl
            }
            3 -> {
                val input = input as String
                val controller = target as NavController?

                if (controller != null) {
                    // The channel url passes through ChatRoutes.ChannelArg, and its value is put
                    // into the template. For example, a value of "x" gives "sb_route_channel/x".
                    val b = ChatRoutes.ChannelArg(input).value
                    val s = "sb_route_channel/{channel_url}"

                    val l = s.replace(
                        "{channel_url}",
                        b
                    )

                    // If the controller is null, this branch only returns Unit.
                    NavController.u(
                        controller,
                        l,
                        false
                    )
                }

                Unit
            }
            else -> {
                val w = input as ConnectionEvent

                w.onChannelChanged(target as BaseChannel)

                Unit
            }
        }
    }

    /**
     * The event and node arguments are ignored. The result is a kind-2 action with handled as its
     * target, and the node is supplied later as the invoke input.
     */
    constructor(event: DropEvent, node: DropTargetNode, handled: ll.A_2) : this(handled, 2)

}
