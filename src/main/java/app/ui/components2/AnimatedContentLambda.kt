package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.coupon.model.PrimaryButtonModel

/**
 * The content HiddenState animates on the button's enabled flag, made of what HiddenState
 * hands it: the leading content, the title over the subtitle in their styles and [textColor], the
 * trailing content.
 */
class AnimatedContentLambda(
    val model: PrimaryButtonModel, val textColor: Long, val titleStyle: U0.G_2, val subtitleStyle: U0.G_2,
    val leadingContent: ButtonContent, val trailingContent: ButtonContent, val options: Int, val textModifier: Modifier
) : Function4<x.r_2, Any?, Composer, Int, Unit> {
    override fun invoke(scope: x.r_2, enabled: Any?, composer: Composer, changed: Int) {
        Row {
            leadingContent.invoke(composer, 0)
            Column(textModifier) {
                Text(model.title, color = Color(textColor.toULong()), style = titleStyle)
                model.subtitle?.let { Text(it, color = Color(textColor.toULong()), style = subtitleStyle) }
            }
            trailingContent.invoke(composer, 0)
        }
    }
}
