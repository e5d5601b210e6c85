/*
 * Stand-in for Jetpack Compose's fonts (androidx.compose.ui.text.font), with the classes of
 * package Z0.
 */
@file:Suppress("unused")

package androidx.compose.ui.text.font

typealias FontWeight = Z0.D_2
typealias FontFamily = Z0.v_2
typealias Font = Z0.Font

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font =
    Z0.Font(resId, weight, style.value)

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}
