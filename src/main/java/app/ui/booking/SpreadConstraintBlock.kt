package app.ui.booking

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Pins to the top start of the parent and stretches up to the start of endRef.
internal class SpreadConstraintBlock(
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Width is fillToConstraints, so the width comes from the start and end links instead of the
     * text's own size.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.top.linkTo(parent.top)
        constrainAs.start.linkTo(parent.start)
        // Ending at endRef.start keeps this element from overlapping the referenced element.
        constrainAs.end.linkTo(endRef.start)
        constrainAs.width = Dimension.fillToConstraints
    }
}
