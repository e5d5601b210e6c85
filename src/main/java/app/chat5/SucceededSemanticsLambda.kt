/*
 * Semantics block that passes its receiver and the string "SUCCEEDED" to S0.y_2.e; its single
 * shared Instance is built with arity 1.
 */
package app.chat5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SucceededSemanticsLambda(arity: Int) :
    Lambda<Unit>(arity),
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        S0.y_2.e(semantics, "SUCCEEDED")
    }

    companion object {
        val Instance: SucceededSemanticsLambda = SucceededSemanticsLambda(1)
    }
}
