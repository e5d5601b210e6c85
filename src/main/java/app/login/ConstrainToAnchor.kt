/*
 * Constraint block that links the scope's e to the given reference's f, and its g, d and f to the
 * parent's f, c and e.
 */
package app.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToAnchor(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.e.linkTo(anchor.f)

        val parentRef = scope.parent

        scope.g.linkTo(parentRef.f)
        scope.d.linkTo(parentRef.c)
        scope.f.linkTo(parentRef.e)
    }
}
