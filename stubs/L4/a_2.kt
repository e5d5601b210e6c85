/*
 * Stand-in for the compiled-form Compose helper the files call as L4.a_2.c(composer) after a Row's
 * or Box's content: it closes what the layout opened (the content group, the node, the layout's
 * reusable group and its replaceable group).
 */
package L4

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun c(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
