package app.promocodes

// Links the constrained element's anchors to the matching anchors of its parent.
object CouponConstraintBlock : Function1<m1.c_2, Unit> {
    override fun invoke(cs: m1.c_2) {
        // Reads the parent once so both links below use its anchors.
        val parent = cs.c
        m1.s_2.a(cs.e, parent.d)
        m1.x_2.b(cs.f, parent.e)
    }
}
