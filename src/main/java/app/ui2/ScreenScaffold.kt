/*
 * Sets up a layout node, then passes $content to m_2.d. The call also gets a modifier built by
 * f_2.h with 12f and two slot lambdas wrapping $bottomBar and $topBar. While
 * FeatureFlags.isAddedToSnackbar is false it adds a P_2.a call after them. The whole body is
 * skipped under the same mask test used by the slot classes.
 */
package app.ui2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.flags.FeatureFlags
import kotlin.jvm.internal.Lambda
import M0.O_2
import t0.Y_2
import W.P_2
import W.m_2
import W.u2_2
import x.S_2
import Z.h1_2

public class ScreenScaffold(public val `$content`: Function2<Composer, Int, Unit>,
                                 public val `$changed`: Int, public val `$bottomBar`: Function2<Composer, Int, Unit>,
                                 public val `$topBar`: Function2<Composer, Int, Unit>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, `$changed`: Int) {
    var int1 = `$changed`
    if(int1 and 0xb != 2 || !p1.t()) {
      // Column holding the top app bar and an optional divider
      p1.f(-483455358)
      // The same unpadded Modifier feeds the node's materializer and is the base for the content
      // modifier.
      val baseModifier = Modifier
      val measurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, p1, 0)
      p1.f(-1323940314)
      val keyHash = p1.E()
      val localMap = p1.z()
      val nodeFactory = L0.g_2.a_2.b_6
      val materializer = J0.D_2.b(baseModifier)
      if(p1.u() == null) {
        Z.j_2.g()
      }
      p1.s()
      if(p1.n()) {
        p1.g(nodeFactory)
      } else {
        p1.A()
      }
      O_2.d(p1, measurePolicy, L0.g_2.a_2.f_4)
      O_2.d(p1, localMap, L0.g_2.a_2.e_4)
      val setKeyHash = L0.g_2.a_2.i
      if(p1.n() || p1.h() != keyHash) {
        S_2.a(keyHash, p1, keyHash, setKeyHash)
      }
      nh.b_2.a(0, materializer, h1_2(p1), p1, 2058660585)
      val spacing = u2_2.a
      val colors = u2_2.b(Y_2.i, p1)
      val paddedModifier = f_2.h(baseModifier, 12f, 0.0f, 2)
      // ContentSlotLambda receives $bottomBar even though the local is named navigationLambda;
      // actionsLambda wraps $topBar.
      val navigationLambda = h0.b_2.b(-1308494663, ContentSlotLambda(`$bottomBar`, this.`$changed`), p1)
      val actionsLambda = h0.b_2.b(1630829808, TopAppBarSlotLambda(`$topBar`, this.`$changed`), p1)
      // Flags come from the captured mask shifted right 12, masked with 0xe and ORed with 0xdb0;
      // e.g. 0x2000 gives 2, then 0xdb2.
      m_2.d(`$content`, paddedModifier, navigationLambda, actionsLambda, null, colors, p1, this.`$changed` shr 12 and 0xe or 0xdb0)
      if(!FeatureFlags.isAddedToSnackbar) {
        P_2.a(null, 1f, p1.e(W.I_2.a_5).B, p1, 48, 1)
      }
      L4.a_2.c(p1)
    } else {
      p1.w()
    }
  }
}
