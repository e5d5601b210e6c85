/*
 * Unrelated helpers in one stateless object: a suspend wait until a lifecycle owner is RESUMED, a
 * Layout line lookup that settles offsets on line boundaries, a fragment factory setter, a
 * millisecond formatter and a TextRange update for deleted text.
 */
package app.async

import android.text.Layout
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import app.injection.ViewModelFactory
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import kotlinx.coroutines.CompletableDeferred

object TimeUtils {

    suspend fun LifecycleOwner.awaitLifecycleResumed() {
        val resumed = CompletableDeferred<Unit>()
        withResumed { resumed.complete(Unit) }
        resumed.await()
    }

    // At a line boundary, [left] picks the line before the offset, otherwise the line after it.
    fun Layout.getAdjustedLine(index: Int, left: Boolean): Int {
        if (index <= 0) return 0
        if (index >= text.length) return lineCount - 1
        val line = getLineForOffset(index)
        val lineStartOffset = getLineStart(line)
        val lineEndOffset = getLineEnd(line)
        if (index != lineStartOffset && index != lineEndOffset) return line
        return when {
            index == lineStartOffset -> if (left) line - 1 else line
            else -> if (left) line else line + 1
        }
    }

    fun injectViewModelFactory(fragment: OfferPaymentMethodListBottomSheetFragment, viewModelFactory: ViewModelFactory<app.payment.presentation.CreditCardActionsViewModel>) {
        fragment.injector = viewModelFactory
    }

    inline class Milliseconds(val value: Long)

    /** A duration in milliseconds as a reader reads it: "1500ms (1.5s)". */
    fun format(ms: Long): String = "${ms}ms (${ms / 1000.0}s)"

    // Adjusts this range for the removal of the text covered by [other].
    fun TextRange.intersectRanges(other: TextRange): TextRange {
        var newRangeStart = this.start
        var newRangeEnd = this.end
        if (other.start < this.end && this.start < other.end) {
            if (other.start <= this.start && this.end <= other.end) {
                newRangeStart = other.start
                newRangeEnd = other.start
            } else if (this.start <= other.start && other.end <= this.end) {
                // Other lies inside this range: 2..10 minus 4..6 becomes 2..8.
                newRangeEnd -= other.length
            } else if (this.start >= other.end || other.start > this.start) {
                // Within an overlap only other.start > this.start can hold here: 2..6 minus 4..8
                // becomes 2..4.
                newRangeEnd = other.start
            } else {
                // Other starts at or before this range and ends inside it: 4..10 minus 2..6
                // becomes 2..6.
                newRangeStart = other.start
                newRangeEnd -= other.length
            }
        } else if (this.end > other.start) {
            // Other lies wholly before this range, so both ends shift left: 8..10 minus 2..5
            // becomes 5..7.
            newRangeStart -= other.length
            newRangeEnd -= other.length
        }
        return TextRange(newRangeStart, newRangeEnd)
    }
}
