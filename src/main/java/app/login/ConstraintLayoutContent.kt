/*
 * Composable body of a constraint layout. It writes visibleState, resets the scope and creates two
 * references. It then places the logo with the parent-anchor constraints and, when enabled, places
 * a loading column constrained to the logo.
 */
package app.login

import R.o0_2
import R.p0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components2.LoadingColumn

internal class ConstraintLayoutContent(
    private val visibleState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val content: () -> Unit,
    private val tag: String,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each run of the body writes this state, so any snapshot reader of it is told the content
        // recomposed.
        visibleState.value = Unit
        // Reset comes before createRefs so that the references are created afresh on each
        // composition.
        scope.reset()

        val (logo, bottomAnchor) = scope.createRefs()

        val constraintBlock8 = remember { ParentAnchorConstraints }

        LogoWithCaption(
            with(scope) { Modifier.constrainAs(logo, constraintBlock8) },
            tag
        )

        if (enabled) {
            // Keyed on logo, so the block is rebuilt only when the logo reference changes.
            val constraintBlock = remember(logo) {
                val constrainBlock: (ConstrainScope) -> Unit = ConstrainToAnchor(logo)

                constrainBlock
            }
            val modifier = with(scope) { Modifier.constrainAs(bottomAnchor, constraintBlock) }
            val loadingColumnProps: o0_2 = p0_2.a_5.current
            LoadingColumn(
                modifier,
                t0.Y_2(loadingColumnProps.e())
            )
        }
    }
}
