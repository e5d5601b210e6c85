/*
 * Stand-in for a class the compiled-form files call under the short name a_2 (R8 merged two
 * classes into it): [a] Compose's clip modifier (androidx.compose.ui.draw; it clips nothing here),
 * [g] Kotlin's class reference of a Java class.
 */
@file:Suppress("unused", "ClassName")

package jl

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier

    @JvmStatic
    fun g(javaClass: Class<*>): kotlin.reflect.KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass)
}
