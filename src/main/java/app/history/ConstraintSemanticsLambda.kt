/*
 * Wraps a measurer; each invocation passes the given scope and that measurer to w_2.a.
 */
package app.history

import S0.C_2
import androidx.constraintlayout.compose.Measurer
import m1.w_2

class ConstraintSemanticsLambda(
    private val measurer: Measurer
) : Function1<C_2, Unit> {
    override fun invoke(scope: C_2) {
        w_2.a(scope, measurer)
    }
}
