/*
 * Records layout constraints during measurement and later resolves an image size from them. The
 * size request waits on the flow that measurement feeds.
 */
package app.image2

import F3.a
import F3.g_2
import F3.h_2
import Fb.r
import J0.E_2
import J0.N_2
import J0.P_2
import J0.S_2
import Jm.Y_2
import app.ui.callbacks.ActionHandler

internal class ConstraintsSizeResolver : h_2, E_2 {
    /**
     * On overflow the oldest value is dropped, so newer constraints win.
     */
    private val sizeFlow: Y_2<g1.a_2> = Jm.b(
        1,
        0,
        Im.a_2.DROP_OLDEST,
    )

    override suspend fun d(): g_2 {
        val constraints = sizeFlow
            .r { !it.k() }

        // An unbounded width (Int.MAX_VALUE) falls back to b_2. A bounded width such as 300
        // becomes a_3(300), and height follows the same rule.
        val width = constraints.h()
            .takeIf { it != Int.MAX_VALUE }
            ?.let {
                a(it)
                F3.a_2.a_3(it)
            } ?: F3.a_2.b_2

        val height = constraints.g()
            .takeIf { it != Int.MAX_VALUE }
            ?.let {
                a(it)
                F3.a_2.a_3(it)
            } ?: F3.a_2.b_2

        return g_2(width, height)
    }

    override fun z(scope: S_2, measurable: N_2, constraints: g1.a_2): P_2 {
        // Cache the constraints to resolve the size of the image.
        sizeFlow.m(constraints)

        // Measure the child.
        val placeable = measurable.P(constraints)
        // The node is laid out at the child's measured size, so it adds no size of its own.
        val width = placeable.i
        val height = placeable.j
        return scope.c1(
            width,
            height,
            emptyMap(),
            ActionHandler(placeable, 6),
        )
    }
}
