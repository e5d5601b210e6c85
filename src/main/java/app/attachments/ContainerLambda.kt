package app.attachments

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

private class ContainerLambda(
    private val modifier: Modifier,
    private val shape: Shape,
    private val containerColor: Long,
    private val contentColor: Long,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags get bit 0 set; the surface, called in source form, takes neither them nor the default flags.
     */
    override fun invoke(composer: Composer, i: Int) {
        val i = changedFlags or 1
        val content = this.content
        val containerColor = this.containerColor
        val defaultFlags = this.defaultFlags
        // Every captured value is forwarded to the surface (AddressSearchBar, of its shape) in the order it expects.
        Surface(modifier, shape, Color(containerColor), Color(contentColor), content = content)
    }
}
