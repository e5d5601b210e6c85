package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The gradient overlay's box content: the caller's [content], shown while [showContent] holds;
 * [opacity] is the overlay's animated opacity, which the gradient behind it already carries.
 */
class GradientButtonContent(val opacity: State<Float>, val showContent: Boolean, val content: h0.a_2) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (showContent) content.invoke(composer, 0)
    }
}
