/*
 * Stand-in for Jetpack Compose's material icons (androidx.compose.material.icons): each icon the
 * files use is an image vector named for it; nothing is drawn.
 */
@file:Suppress("unused")

package androidx.compose.material.icons

object Icons {
    object Filled
    object Outlined
    object Default
}
