package app.route3

import androidx.compose.runtime.Composer
import app.ui.bottomsheet.HeaderBanner

class ToolbarTitleLambda(private val title: String?) : (Composer, Int) -> Unit {
  /**
   * Skips when the changed flags mark the input as unchanged and the composer allows skipping.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // The low two bits of changed are the flags for this lambda's input; 0b10 with skipping
    // allowed means nothing to redraw.
    if (changed and 0b0011 == 0b0010 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // A null title renders as an empty header rather than omitting it.
      HeaderBanner(text = title ?: "")
    }
  }
}
