/*
 * Stand-in for Jetpack Compose's text style values (androidx.compose.ui.text.style), with the
 * classes of package f1.
 */
@file:Suppress("unused")

package androidx.compose.ui.text.style

typealias TextAlign = f1.h_2
typealias TextDecoration = f1.i_2

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        val Clip = TextOverflow(1)
        val Ellipsis = TextOverflow(2)
        val Visible = TextOverflow(3)
    }
}

enum class TextDirection { Ltr, Rtl, Content, ContentOrLtr, ContentOrRtl }

class LineHeightStyle(val alignment: Any?, val trim: Any?) {
    object Alignment {
        /**
         * These alignments are plain strings here, not Compose's ratio-based alignment values.
         */
        val Center: Any = "Center"
        val Top: Any = "Top"
        val Bottom: Any = "Bottom"
    }

    object Trim {
        val None: Any = "None"
        val Both: Any = "Both"
    }
}
