/*
 * Stand-ins for Jetpack Compose's ComposableLambdaImpl (a_2) and ComposableLambdaKt (b_2) under
 * the short names the compiled-form files call them by.
 */
@file:Suppress("unused", "UNCHECKED_CAST", "ClassName")

package h0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A content lambda held under [key]; invoking it calls the held block with the same arguments. */
open class a_2(val key: Int, val tracked: Boolean, block: Any) : ComposableLambda {
    var block: Any = block
        private set

    fun update(block: Any) {
        this.block = block
    }

    override fun invoke(p1: Composer, p2: Int) {
        (block as Function2<Composer, Int, Any?>).invoke(p1, p2)
    }
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        (block as Function3<Any?, Composer, Int, Any?>).invoke(p1, p2, p3)
    }
    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) {
        (block as Function4<Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4)
    }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Composer, p5: Int) {
        (block as Function5<Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5)
    }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Composer, p6: Int) {
        (block as Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, p6)
    }
}

object b_2 {
    /** composableLambdaInstance: a lambda made outside a composition. */
    @JvmStatic
    fun b(key: Int, tracked: Boolean, block: Any): a_2 = a_2(key, tracked, block)

    /** rememberComposableLambda: the lambda remembered in the composition, its block kept current. */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): a_2 {
        composer.startReplaceableGroup(key)
        var held = composer.rememberedValue()
        if (held !is a_2) {
            held = a_2(key, true, block)
            composer.updateRememberedValue(held)
        } else {
            held.update(block)
        }
        composer.endReplaceableGroup()
        return held
    }

    /** rememberComposableLambda under the name some compiled-form files call it by. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): a_2 = c(key, block, composer)
}
