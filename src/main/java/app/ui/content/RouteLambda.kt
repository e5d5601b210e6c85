package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import navigation.RouteTracker

/**
 * One-argument callback: applies the animated alpha (kind 0) or moves the tracker to the channels route.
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
                // A null tracker makes this a no-op.
                val router = animState as RouteTracker?
                if (router != null) {
                    // False is passed through as-is to the navigate call.
                    RouteTracker.navigate(
                        router,
                        "sb_route_channels",
                        false
                    )
                }
                return Unit
            }
        }
    }
}
