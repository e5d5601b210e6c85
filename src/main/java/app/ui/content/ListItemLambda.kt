package app.ui.content

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback: applies the animated alpha (kind 0) or looks up an item of the list by index.
 */
class ListItemLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(realIndex: Any?): Any? {
        when (kind) {
            0 -> {
                (realIndex as GraphicsLayerScope).alpha =
                    ((target as State<*>).value as Number).toFloat()
                return Unit
            }

            else -> {
                // The item is looked up by index, which throws if the index is out of range; the
                // result is discarded and null is returned.
                val idx = (realIndex as Number).toInt()
                (target as List<*>)[idx]
                return null
            }
        }
    }
}
