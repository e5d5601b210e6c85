package app.ui.booking

import androidx.constraintlayout.compose.ConstrainScope

// Pins to the top end of the parent.
internal object ParentConstraintBlock : (ConstrainScope) -> Unit {

    /**
     * Only top and end are linked; the element keeps its own measured size.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.top.linkTo(parent.top)
        constrainAs.end.linkTo(parent.end)
    }
}
