/*
 * Lets callers place a bias at x, y, and applyDefault places it at 0, 0.
 */
package layout.constraint

interface BiasSetter {
    fun setPosition(bias: m1.f_2.b_2, x: Float, y: Float)

    companion object {

        fun applyDefault(setter: BiasSetter, bias: m1.f_2.b_2) {
            setter.setPosition(bias, 0f, 0f)
        }
    }
}
