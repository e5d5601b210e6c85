package app.ui.content

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The boxes the content lambdas of this package compose into: each gives [content] its colour, and
 * the styled one its text style too.
 */
object HiddenState {
    @JvmStatic
    fun styledBox(color: Long, style: TextStyle, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        CompositionLocalProvider(arrayOf(LocalContentColor provides Color(color), LocalTextStyle provides style), content, composer, changed)

    @JvmStatic
    fun plainBox(color: Long, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        CompositionLocalProvider(LocalContentColor provides Color(color), content, composer, changed)
}
