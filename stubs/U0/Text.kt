/*
 * Stand-ins for Jetpack Compose's text classes (androidx.compose.ui.text) under the short names
 * the files use: TextStyle (G_2), SpanStyle (w_2), AnnotatedString (b_2, with its Builder a_2).
 * The AnnotatedString itself is in androidx.compose.ui.text, for its nested Builder and Range.
 * Text is not laid out; a style carries its values and a string its text and spans.
 */
@file:Suppress("unused", "ClassName")

package U0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.AnnotatedString.Range

private fun Number.colorOr(): t0.Y_2 = if (this is t0.Y_2) this else t0.Y_2(toLong())
private fun Number.unitOr(): TextUnit = if (this is TextUnit) this else TextUnit(toLong())

/** SpanStyle: the character styling of a text. */
class w_2(
    val color: t0.Y_2 = t0.Y_2.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    @get:JvmName("getFontStyle") val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val background: t0.Y_2 = t0.Y_2.Unspecified,
    val textDecoration: TextDecoration? = null
) {
    /** Compiled form: the values in their packed forms, [defaults] marking those left out. */
    constructor(
        color: Number, fontSize: Number, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Number, baselineShift: Any?,
        textGeometricTransform: Any?, localeList: Any?, background: Number, textDecoration: TextDecoration?,
        shadow: Any?, defaults: Int
    ) : this(
        if (defaults and 1 != 0) t0.Y_2.Unspecified else color.colorOr(),
        if (defaults and 2 != 0) TextUnit.Unspecified else fontSize.unitOr(),
        fontWeight, fontStyle as? FontStyle, fontFamily,
        if (defaults and 128 != 0) TextUnit.Unspecified else letterSpacing.unitOr(),
        if (defaults and 2048 != 0) t0.Y_2.Unspecified else background.colorOr(),
        textDecoration
    )

    /** The packed font size. */
    @JvmField val b: Long = fontSize.packed

    // Only the eight fields this stub keeps are merged, each taken from other when it is set;
    // Compose's SpanStyle.merge also carries font synthesis, font feature settings, baseline
    // shift, geometric transform, locale list and shadow, which this stub drops.
    fun merge(other: w_2?): w_2 = if (other == null) this else w_2(
        if (other.color.a != t0.Y_2.Unspecified.a) other.color else color,
        if (other.fontSize.isSpecified) other.fontSize else fontSize,
        other.fontWeight ?: fontWeight, other.fontStyle ?: fontStyle, other.fontFamily ?: fontFamily,
        if (other.letterSpacing.isSpecified) other.letterSpacing else letterSpacing,
        if (other.background.a != t0.Y_2.Unspecified.a) other.background else background,
        other.textDecoration ?: textDecoration
    )

    operator fun plus(other: w_2) = merge(other)
}

/** TextStyle: a SpanStyle ([a]) with the paragraph values. */
open class G_2(
    @JvmField val a: w_2,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified
) {
    /**
     * This stub accepts platformStyle and lineHeightStyle but drops them, unlike Compose's
     * TextStyle, which keeps both.
     */
    constructor(
        color: t0.Y_2 = t0.Y_2.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        background: t0.Y_2 = t0.Y_2.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        platformStyle: androidx.compose.ui.text.PlatformTextStyle? = null,
        lineHeightStyle: Any? = null
    ) : this(w_2(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, background, textDecoration), textAlign, lineHeight)

    /** Compiled form: the values in their packed forms, [defaults] marking those left out. */
    constructor(
        color: Number, fontSize: Number, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Number,
        fontStyle: Any?, textAlign: Int, lineHeight: Number, defaults: Int
    ) : this(
        w_2(
            if (defaults and 1 != 0) t0.Y_2.Unspecified else color.colorOr(),
            if (defaults and 2 != 0) TextUnit.Unspecified else fontSize.unitOr(),
            fontWeight, fontStyle as? FontStyle, fontFamily, letterSpacing.unitOr()
        ),
        if (textAlign == 0) null else TextAlign(textAlign),
        lineHeight.unitOr()
    )

    val color: t0.Y_2 get() = a.color
    val fontSize: TextUnit get() = a.fontSize
    val fontWeight: FontWeight? get() = a.fontWeight
    val fontStyle: FontStyle? get() = a.fontStyle
    val fontFamily: FontFamily? get() = a.fontFamily
    val letterSpacing: TextUnit get() = a.letterSpacing
    val textDecoration: TextDecoration? get() = a.textDecoration
    val paragraph: G_2 get() = this

    fun toSpanStyle(): w_2 = a

    /**
     * This stub ignores platformStyle and keeps no style of its own, so a copy never carries one;
     * Compose's TextStyle.copy keeps it.
     */
    fun copy(
        color: t0.Y_2 = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle,
        fontFamily: FontFamily? = this.fontFamily,
        letterSpacing: TextUnit = this.letterSpacing,
        background: t0.Y_2 = a.background,
        textDecoration: TextDecoration? = this.textDecoration,
        textAlign: TextAlign? = this.textAlign,
        lineHeight: TextUnit = this.lineHeight,
        platformStyle: androidx.compose.ui.text.PlatformTextStyle? = null
    ): G_2 = G_2(w_2(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, background, textDecoration), textAlign, lineHeight)

    /**
     * Of the paragraph values, this stub merges only textAlign and lineHeight; Compose's
     * TextStyle.merge also merges text direction, text indent, platform style and line height
     * style, among others.
     */
    fun merge(other: G_2?): G_2 = if (other == null) this else G_2(
        a.merge(other.a), other.textAlign ?: textAlign, if (other.lineHeight.isSpecified) other.lineHeight else lineHeight
    )

    fun merge(other: w_2): G_2 = G_2(a.merge(other), textAlign, lineHeight)

    operator fun plus(other: G_2) = merge(other)

    companion object {
        val Default = G_2(w_2())

        /** Compiled copy: the given values replace this style's, except those [defaults] marks. */
        @JvmStatic
        fun a(
            style: G_2, color: Number, fontSize: Number, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
            letterSpacing: Number, textAlign: Int, lineHeight: Number, textDecoration: TextDecoration?, platformStyle: Any?,
            defaults: Int
        ): G_2 = style.copy(
            color = if (defaults and 1 != 0) style.color else color.colorOr(),
            fontSize = if (defaults and 2 != 0) style.fontSize else fontSize.unitOr(),
            fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
            fontStyle = if (defaults and 8 != 0) style.fontStyle else fontStyle as? FontStyle,
            fontFamily = if (defaults and 16 != 0) style.fontFamily else fontFamily,
            letterSpacing = if (defaults and 32 != 0) style.letterSpacing else letterSpacing.unitOr(),
            textAlign = if (defaults and 64 != 0) style.textAlign else TextAlign(textAlign),
            lineHeight = if (defaults and 128 != 0) style.lineHeight else lineHeight.unitOr(),
            textDecoration = if (defaults and 256 != 0) style.textDecoration else textDecoration
        )
    }
}

/** AnnotatedString under its short name ([i] is its text); [a_2] is its Builder. */
class b_2(text: String, spanStyles: List<Range<w_2>> = emptyList(), annotations: List<Range<String>> = emptyList()) :
    androidx.compose.ui.text.AnnotatedString(text, spanStyles, annotations) {
    @JvmField val i: String = text

    class a_2 : Builder()
}

/** A text mapping the files implement (offset or case mapping). */
interface D_2
