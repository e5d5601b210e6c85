/*
 * Stand-in for Jetpack Compose's text API (androidx.compose.ui.text): styles and annotated
 * strings, with the classes of package U0.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.ui.text

typealias TextStyle = U0.G_2
typealias SpanStyle = U0.w_2
typealias ParagraphStyle = U0.G_2

/**
 * A text with styled ranges. Every one the stand-in makes is a U0.b_2, the short name compiled-form
 * files take it by.
 */
abstract class AnnotatedString protected constructor(
    val text: String,
    val spanStyles: List<Range<SpanStyle>> = emptyList(),
    val annotations: List<Range<String>> = emptyList()
) : CharSequence {
    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    /**
     * The slice keeps only the text here and drops its styles and annotations, whereas Compose
     * keeps the parts of them that fall inside the range.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): U0.b_2 = U0.b_2(text.substring(startIndex, endIndex))
    override fun toString() = text
    /**
     * Annotations play no part in equality here, unlike Compose, which also compares annotations
     * and paragraph styles.
     */
    override fun equals(other: Any?) = other is AnnotatedString && other.text == text && other.spanStyles == spanStyles
    override fun hashCode() = text.hashCode()

    fun getStringAnnotations(tag: String, start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.tag == tag && it.start <= end && it.end >= start }

    fun getStringAnnotations(start: Int, end: Int): List<Range<String>> =
        annotations.filter { it.start <= end && it.end >= start }

    operator fun plus(other: AnnotatedString): U0.b_2 = Builder().apply { append(this@AnnotatedString); append(other) }.h()

    data class Range<T>(val item: T, val start: Int, val end: Int, val tag: String = "")

    open class Builder(capacity: Int = 16) {
        private val text = StringBuilder(capacity)
        private val spans = ArrayList<Range<SpanStyle>>()
        private val annotations = ArrayList<Range<String>>()
        private val open = ArrayList<Pair<Any, Int>>()

        constructor(text: String) : this() {
            append(text)
        }

        val length: Int get() = text.length

        fun append(value: String) {
            text.append(value)
        }

        fun append(value: Char) {
            text.append(value)
        }

        // An AnnotatedString passed as a plain CharSequence loses its styles here, whereas Compose
        // checks for one and keeps them.
        fun append(value: CharSequence?) {
            text.append(value)
        }

        fun append(value: AnnotatedString) {
            val offset = text.length
            text.append(value.text)
            value.spanStyles.forEach { spans.add(Range(it.item, it.start + offset, it.end + offset)) }
            value.annotations.forEach { annotations.add(Range(it.item, it.start + offset, it.end + offset, it.tag)) }
        }

        /** append(text). */
        fun c(value: String) = append(value)

        fun addStyle(style: SpanStyle, start: Int, end: Int) {
            spans.add(Range(style, start, end))
        }

        /** addStyle. */
        fun a(style: SpanStyle, start: Int, end: Int) = addStyle(style, start, end)

        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {
            annotations.add(Range(annotation, start, end, tag))
        }

        fun pushStyle(style: SpanStyle): Int {
            open.add(style to text.length)
            return open.size - 1
        }

        fun pushStringAnnotation(tag: String, annotation: String): Int {
            open.add(Range(annotation, 0, 0, tag) to text.length)
            return open.size - 1
        }

        fun pop() {
            val (item, start) = open.removeAt(open.size - 1)
            if (item is U0.w_2) spans.add(Range(item, start, text.length))
            else if (item is Range<*>) annotations.add(Range(item.item as String, start, text.length, item.tag))
        }

        fun pop(index: Int) {
            while (open.size > index) pop()
        }

        fun toAnnotatedString(): U0.b_2 = U0.b_2(text.toString(), ArrayList(spans), ArrayList(annotations))

        /** toAnnotatedString. */
        fun h(): U0.b_2 = toAnnotatedString()
    }
}

/**
 * Paragraph styles are dropped in this stub, unlike Compose, which keeps them.
 */
fun AnnotatedString(
    text: String,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    paragraphStyles: List<AnnotatedString.Range<ParagraphStyle>> = emptyList()
): U0.b_2 = U0.b_2(text, spanStyles)

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): U0.b_2 =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStyle(style)
    return try {
        block()
    } finally {
        pop(index)
    }
}

inline fun <R : Any> AnnotatedString.Builder.withAnnotation(tag: String, annotation: String, block: AnnotatedString.Builder.() -> R): R {
    val index = pushStringAnnotation(tag, annotation)
    return try {
        block()
    } finally {
        pop(index)
    }
}

class PlatformTextStyle(val includeFontPadding: Boolean = true)

data class TextRange(val start: Int, val end: Int = start) {
    val collapsed: Boolean get() = start == end
    val length: Int get() = end - start
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)

    companion object {
        val Zero = TextRange(0)
    }
}

/**
 * This stub switches from start to stop at a fraction of 0.5, where Compose blends the styles'
 * values.
 */
fun lerp(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle = if (fraction < 0.5f) start else stop

/** What a text layout reports; the stand-in lays out nothing, so it only holds the text. */
class TextLayoutResult(val text: AnnotatedString) {
    val lineCount: Int get() = 1
    fun getOffsetForPosition(position: androidx.compose.ui.geometry.Offset): Int = 0
    fun hasVisualOverflow(): Boolean = false
    val hasVisualOverflow: Boolean get() = false
}
