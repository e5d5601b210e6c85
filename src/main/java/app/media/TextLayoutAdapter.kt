/*
 * Adapts an Android text Layout to Sentry's session replay TextLayout, forwarding line metrics and
 * picking one text color. The layout is held as Any and cast on every call, so anything other than
 * an android.text.Layout makes each member throw ClassCastException.
 */
package app.media

import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import pagelist.StateFactory
import io.sentry.android.replay.util.TextLayout

internal class TextLayoutAdapter(
    val layout: Any,
) : StateFactory, TextLayout {
    override val lineCount: Int
        get() = (layout as Layout).lineCount

    override fun getEllipsisCount(line: Int): Int {
        return (layout as Layout).getEllipsisCount(line)
    }

    override fun getLineStart(line: Int): Int {
        return (layout as Layout).getLineStart(line)
    }

    override fun getLineBottom(line: Int): Int {
        return (layout as Layout).getLineBottom(line)
    }

    /**
     * The line argument is unused, because Layout.getPrimaryHorizontal needs only the character
     * offset.
     */
    override fun getPrimaryHorizontal(line: Int, offset: Int): Float {
        return (layout as Layout).getPrimaryHorizontal(offset)
    }

    override fun getLineTop(line: Int): Int {
        return (layout as Layout).getLineTop(line)
    }

    override fun getLineVisibleEnd(line: Int): Int {
        return (layout as Layout).getLineVisibleEnd(line)
    }

    /**
     * Picks the color of the longest ForegroundColorSpan in the whole text; with spans of 5 and 12
     * characters, the 12-character one wins. Unspanned text gives null, and detached spans report
     * -1 and are skipped.
     */
    override val dominantTextColor: Int?
        get() {
            val layout = this.layout as Layout
            val text = layout.text
            if (text !is Spanned) return null

            val spans = text.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
            var maxLength = Int.MIN_VALUE
            var color: Int? = null
            for (span in spans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                if (start == -1 || end == -1) continue

                val length = end - start
                if (length > maxLength) {
                    maxLength = length
                    // Only a strictly longer span replaces the pick, so the earliest of equal
                    // spans wins; the OR below turns 0x80FF0000 into 0xFFFF0000.
                    color = span.foregroundColor
                }
            }

            // Force the color to be fully opaque
            return color?.or(0xFF000000.toInt())
        }

    /**
     * Returns a new TextLayoutState on each call.
     */
    override fun createState(): Any? {
        return TextLayoutState()
    }
}
