/*
 * Captures every argument of ReactionUiUtils.ReactionBar so the call can be replayed later from a
 * two-argument function given only a composer.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.codec.ReactionUiUtils
import kotlin.jvm.internal.Lambda

public class ScreenWrapper(
    public val count: Int,
    public val modifier: Modifier,
    public val onReactionDetailsClicked: () -> Unit,
    public val onBackClicked: () -> Unit,
    public val `$content`: Function2<Composer, Int, Unit>,
    public val `$bottomBar`: Function2<Composer, Int, Unit>,
    public val `$topBar`: Function2<Composer, Int, Unit>,
    public val `$changed`: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  /**
   * The incoming $changed is ignored; the captured one is passed with bit 1 set, e.g. 0x30 becomes
   * 0x31.
   */
  override fun invoke(p1: Composer, `$changed`: Int) {
    // Recomposes the scaffold with the captured arguments
    ReactionUiUtils.ReactionBar(count, modifier, onReactionDetailsClicked, onBackClicked, `$content`, `$bottomBar`, `$topBar`, p1, this.`$changed` or 1)
  }
}
