package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.permissions.PermissionState
import channel2.BroadcastScope
import app.channel.group.BaseChannel
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class DispatchLambda(
    val animState: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(realValue: Any?): Any? {
        when (kind) {
            // Applies the animated alpha to the graphics layer.
            0 -> {
                (realValue as GraphicsLayerScope).alpha =
                    ((animState as State<*>).value as Number).toFloat()
                return Unit
            }

            1 -> {
                // Kind 1 notifies the broadcast scope that the captured channel was opened.
                val broadcast = realValue as BroadcastScope
                broadcast.send(animState as BaseChannel)
                return Unit
            }

            // Stores the result map; proceeds when every entry is true, otherwise keeps the false keys.
            else -> {
                val statusMap = realValue as Map<Any?, Boolean>
                val rs = animState as PermissionState
                rs.result.value = statusMap
                // An empty map counts as all read, because all() on no values is true.
                val allRead = statusMap.values.all { it }
                rs.allRead.value = allRead
                if (rs.isReady()) {
                    rs.onResult.invoke()
                } else {
                    // Only the keys mapped to false are kept as pending.
                    rs.pendingChannelUrls = statusMap.filter { (_, value) -> !value }.keys.toList()
                    rs.showUnread.value = true
                }
                return Unit
            }
        }
    }
}
