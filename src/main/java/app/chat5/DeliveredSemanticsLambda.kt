/*
 * Semantics block that passes its receiver and the string "DELIVERED" to S0.y_2.e; its single
 * shared Instance is built with arity 1.
 */
package app.chat5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class DeliveredSemanticsLambda(arity: Int) :
    Lambda<Unit>(arity),
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        S0.y_2.e(semantics, "DELIVERED")
    }

    companion object {
        val Instance: DeliveredSemanticsLambda = DeliveredSemanticsLambda(1)
    }
}
