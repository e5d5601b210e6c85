/*
 * Stand-ins for Jetpack Compose's animation scopes (androidx.compose.animation) under the short
 * names the compiled-form files use: AnimatedVisibilityScope (K_2), AnimatedContentScope (r_2).
 */
@file:Suppress("unused", "ClassName")

package x

interface K_2

interface r_2
