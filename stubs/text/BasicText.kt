/*
 * Stand-in for Compose material's Text in compiled form under the short name the files call it by
 * (text.BasicText): string, modifier, colour, sizes and styles, then composer, changed flags and the
 * defaults mask. It hands on to the material stand-in's compiled-form Text (R.n4_2).
 */
package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun BasicText(
    text: String, modifier: Modifier?, color: Number, fontSize: Number, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Number, textDecoration: Any?, textAlign: Any?, lineHeight: Number, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: U0.G_2?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = R.n4_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
