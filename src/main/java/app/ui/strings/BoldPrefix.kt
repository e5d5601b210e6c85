package app.ui.strings

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** [text] with its first [length] characters in bold (as the pairing's driver line shows the driver's name). */
fun boldPrefix(length: Int, text: String): CharSequence =
    SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length.coerceAtMost(text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
