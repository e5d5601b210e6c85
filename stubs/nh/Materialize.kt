/*
 * Stand-in for the outlined Compose layout step (androidx.compose.ui.layout) the compiled-form
 * files call as b_2.a: it runs a node's modifier materializer and opens the content group.
 */
@file:Suppress("unused", "ClassName")

package nh

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic
    fun a(changed: Int, materializer: Function3<Z.h1_2, Composer, Int, Unit>, updater: Z.h1_2, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
