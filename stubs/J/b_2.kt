/*
 * Stand-in for Jetpack Compose's BringIntoViewRequester (androidx.compose.foundation.relocation)
 * under the short name the text field's delayed action holds (J.b_2): [a] is bringIntoView(rect).
 * The Compose stand-in lays nothing out and scrolls nothing, so the request has nothing to move.
 */
@file:Suppress("ClassName")

package J

open class b_2 {
    open suspend fun a(rect: s0.e_2?) {}
}
