/*
 * Stand-in for an outlined Jetpack Compose step (androidx.compose.runtime) under the short name
 * the compiled-form files call (Q.V_2.a): composes a content lambda in the current node and, when
 * told, ends that node.
 */
@file:Suppress("unused", "ClassName")

package Q

import androidx.compose.runtime.Composer

object V_2 {
    @JvmStatic
    fun a(changed: Int, content: Function2<Composer, Int, Any?>, composer: Composer, endNode: Boolean) {
        content.invoke(composer, changed)
        if (endNode) composer.endNode()
    }
}
