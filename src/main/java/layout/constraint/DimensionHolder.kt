/*
 * Extends r1.f_2, assigns its field a in init, and forwards c to super.
 */
package layout.constraint

import Lm.z_2

class DimensionHolder(val bias: g1.b_2) : r1.f_2() {

    var lastUpdate: Long = z_2.b(0, 0, 15)

    init {
        a = m1.u_2(this)
    }

    override fun c(f: Float?): Int {
        return super.c(f)
    }
}
