/*
 * Stand-in for Jetpack Compose's SaverScope (androidx.compose.runtime.saveable) under the short name
 * the compiled-form savers take it by (q_2).
 */
@file:Suppress("ClassName")

package j0

typealias q_2 = androidx.compose.runtime.saveable.SaverScope
