/*
 * Stand-in for Jetpack Compose's composable lambdas (androidx.compose.runtime.internal): a
 * content lambda held by key, callable with a composer at any arity the files use.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** A composable lambda of the compiled form: its last two arguments are the composer and changed flags. */
interface ComposableLambda :
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit>,
    Function5<Any?, Any?, Any?, Composer, Int, Unit>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Unit>

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    h0.a_2(key, tracked, block)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = h0.a_2(key, tracked, block)

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    h0.b_2.c(key, block, composer)
