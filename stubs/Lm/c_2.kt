/*
 * Stand-in for kotlinx.coroutines' CoroutineScope under the short name the text field's focus
 * listener holds its scope by (Lm.c_2): a CoroutineScope, as Java sees it under that name.
 */
@file:Suppress("ClassName")

package Lm

interface c_2 : kotlinx.coroutines.CoroutineScope
