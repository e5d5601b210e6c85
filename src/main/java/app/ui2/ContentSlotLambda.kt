/*
 * Wraps a two-argument composable and runs it with flags taken from the captured change mask.
 */
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

public class ContentSlotLambda(public val `$innerPadding`: Function2<Composer, Int, Unit>,
                                    public val `$changed`: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, `$changed`: Int) {
    var int1 = `$changed`
    // The else branch runs only when bits 0xb equal 2 and t() is true.
    if(int1 and 0xb != 2 || !p1.t()) {
      `$innerPadding`(p1, this.`$changed` shr 15 and 0xe)
    } else {
      p1.w()
    }
  }
}
