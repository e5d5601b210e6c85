/*
 * Three-argument slot wrapper that ignores its e0_2 argument and calls $title with bits from the
 * captured mask.
 */
package app.ui2

import androidx.compose.runtime.Composer
import E.e0_2
import kotlin.jvm.internal.Lambda

public class TopAppBarSlotLambda(public val `$title`: Function2<Composer, Int, Unit>,
                                      public val `$changed`: Int) : Lambda<Unit>(3), Function3<e0_2, Composer, Int, Unit> {
  override fun invoke(p1: e0_2, p2: Composer, p3: Int) {
    var int1 = p3
    // Skipping needs p3 masked with 81 to equal 16 and t() true.
    if(int1 and 81 != 16 || !p2.t()) {
      `$title`(p2, this.`$changed` shr 18 and 0xe)
    } else {
      p2.w()
    }
  }
}
