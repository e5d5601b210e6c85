package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import nav.NavController

/**
 * One-argument callback: applies the animated alpha (kind 0) or takes the navigation back to the channels route.
 */
class RouteLambda(
    val animState: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(realValue: Any?): Any? {
        when (kind) {
            // Reads the state inside the layer block, so alpha updates need no recomposition.
            0 -> {
                (realValue as GraphicsLayerScope).alpha =
                    ((animState as State<*>).value as Number).toFloat()
                return Unit
            }

            else -> {
                // A null controller makes this a no-op.
                val router = animState as NavController?
                // Back to the channel list's route (not inclusive): the channel's screens above it are left.
                router?.popBackStack("sb_route_channels", false)
                return Unit
            }
        }
    }
}
