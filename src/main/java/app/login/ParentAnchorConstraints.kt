package app.login

import androidx.constraintlayout.compose.ConstrainScope

// links the layout's anchors to the matching anchors of the parent
internal val ParentAnchorConstraints: ConstrainScope.() -> Unit = {
    val anchor = parent

    e.linkTo(anchor.d)
    g.linkTo(anchor.f)

    d.linkTo(anchor.c)
    f.linkTo(anchor.e)
}
