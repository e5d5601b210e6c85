/*
 * Lets callers place an anchor at x, y, and applyDefault places it at 0, 0.
 */
package layout.constraint

interface AnchorSetter {
    fun setPosition(anchor: m1.f_2.a_2, x: Float, y: Float)

    companion object {

        fun applyDefault(setter: AnchorSetter, anchor: m1.f_2.a_2) {
            setter.setPosition(anchor, 0f, 0f)
        }
    }
}
