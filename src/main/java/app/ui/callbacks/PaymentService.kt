/*
 * Draws the payment sheet's clickable texts. Each function opens a restart group with its own
 * fixed key, draws one text, then registers a lambda that can recompose it. That lambda gets back
 * the same arguments, including the changed flags. linkText makes the whole text respond to a
 * click. clickableText and annotatedText use ClickableText instead, which hands the character
 * offset of the tap to onClick.
 */
package app.ui.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow

/**
 * The payment sheet's text blocks, with their restart lambdas (PaymentMethodContent, ListContent,
 * SheetContent): a text that clicks as a whole,
 * and texts whose click reports the character offset.
 */
object PaymentService {
    /**
     * color is a packed Long and is wrapped in Color. overflow is an Int and is wrapped in
     * TextOverflow before drawing.
     */
    @JvmStatic
    fun linkText(
        text: String, modifier: Modifier, inlineContent: Map<*, *>, color: Long, style: U0.G_2, softWrap: Boolean,
        overflow: Int, maxLines: Int, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.startRestartGroup(-1_203_917_491)
        // The click is attached through the modifier, so any tap on the text runs onClick with no
        // offset.
        Text(
            text, modifier.clickable { onClick() }, color = Color(color), softWrap = softWrap,
            overflow = TextOverflow(overflow), maxLines = maxLines, style = style
        )
        // endRestartGroup returns null when the group needs no restart scope. In that case, the ?.
        // skips registering the lambda.
        composer.endRestartGroup()?.updateScope(
            PaymentMethodContent(text, modifier, inlineContent, color, style, softWrap, overflow, maxLines, onClick, changed, defaults)
                as (Composer, Int) -> Unit
        )
    }

    /**
     * The plain string is wrapped in an AnnotatedString so that ClickableText can take it.
     */
    @JvmStatic
    fun clickableText(
        text: String, modifier: Modifier, inlineContent: Map<*, *>, color: Long, style: U0.G_2, overflow: Int,
        maxLines: Int, onClick: (Int) -> Unit, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_492)
        ClickableText(AnnotatedString(text), modifier, style, overflow = TextOverflow(overflow), maxLines = maxLines, onClick = onClick)
        composer.endRestartGroup()?.updateScope(
            ListContent(text, modifier, inlineContent, color, style, overflow, maxLines, onClick, changed) as (Composer, Int) -> Unit
        )
    }

    /**
     * Takes the text already in the form ClickableText accepts. It also passes softWrap and
     * onTextLayout through, which clickableText does not.
     */
    @JvmStatic
    fun annotatedText(
        text: U0.b_2, color: Long, style: U0.G_2, modifier: Modifier, inlineContent: Map<*, *>, softWrap: Boolean,
        overflow: Int, maxLines: Int, onTextLayout: (TextLayoutResult) -> Unit, onClick: (Int) -> Unit,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1_203_917_493)
        ClickableText(text, modifier, style, softWrap, TextOverflow(overflow), maxLines, onTextLayout, onClick)
        composer.endRestartGroup()?.updateScope(
            SheetContent(text, color, style, modifier, inlineContent, softWrap, overflow, maxLines, onTextLayout, onClick, changed)
                as (Composer, Int) -> Unit
        )
    }
}
