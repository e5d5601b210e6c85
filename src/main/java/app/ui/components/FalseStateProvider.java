/*
 * Returns the result of R.q_2.i applied to Boolean.FALSE and C1_2.a on each invoke.
 */
package app.ui.components;

import Z.C1_2;

public final class FalseStateProvider implements kotlin.jvm.functions.Function0 {
   @Override
   public final Object invoke() {
      return R.q_2.i(Boolean.FALSE, C1_2.a);
   }
}
