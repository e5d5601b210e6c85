/*
 * Stand-ins for Jetpack Compose's platform pieces (androidx.compose.ui.platform and the node
 * updater) under the short names the files use: the locals of I0 (f_4 density, n_3 keyboard
 * controller), SoftwareKeyboardController (U1_2), Updater.set (O_2.d), NoInspectorInfo (d1_2.j).
 */
@file:Suppress("unused", "ClassName")

package M0

import androidx.compose.runtime.Composer

object I0 {
    /** LocalDensity. */
    @JvmField val f_4 = androidx.compose.runtime.staticCompositionLocalOf<androidx.compose.ui.unit.Density> {
        androidx.compose.ui.unit.Density(1f)
    }

    /** LocalSoftwareKeyboardController. */
    @JvmField val n_3 = androidx.compose.runtime.staticCompositionLocalOf<U1_2?> { null }
}

/** SoftwareKeyboardController: [b] shows the keyboard, [c] hides it. */
abstract class U1_2 {
    abstract fun show()
    abstract fun hide()
    fun b() = show()
    fun c() = hide()
}

/** Updater: [d] sets [value] on the current node through [block] when it is new or changed. */
object O_2 {
    @JvmStatic
    fun <T, V> d(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<V, T>(value) { block.invoke(this, it) }
        }
    }
}

/** InspectableValueKt: [j] NoInspectorInfo. */
object d1_2 {
    @JvmField val j: Function1<Any?, Unit> = {}
}
