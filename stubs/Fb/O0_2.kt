/*
 * Stand-in for Jetpack Compose's updateChangedFlags (androidx.compose.runtime) under the short name
 * the compiled-form restart lambdas call it by (O0_2.d).
 */
@file:Suppress("ClassName")

package Fb

object O0_2 {
    @JvmStatic
    fun d(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
