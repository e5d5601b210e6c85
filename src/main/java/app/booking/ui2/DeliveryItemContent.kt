/*
 * Draws one row of the delivery list. It merges change bits for the scope and the index into
 * changed, skips when those bits and composer.t() allow, and otherwise passes the item at index,
 * cast to ListItemActionModel, to DeliveryRow.
 */
package app.booking.ui2

import androidx.compose.runtime.Composer
import app.coupon.model.ListItemActionModel

class DeliveryItemContent(
    private val list: List<*>
) : Function4<F.c_2, Int, Composer, Int, Unit> {
    override fun invoke(
        parent: F.c_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Build the bitmask used by the compiler.
        val base = changed or (if ((changed and 6) == 0) {
            if (composer.J(parent)) 4 else 2
        } else changed)

        val updated = base or (if ((changed and 48) == 0) {
            if (composer.j(index)) 32 else 16
        } else base)

        // With changed 146, base and updated stay 146 and 146 and 147 is 146, so the row is
        // skipped if composer.t() returns true.
        if ((updated and 147) == 146 && composer.t()) {
            composer.w()
            return
        }

        // An index outside the list throws, and so does an item that is not a ListItemActionModel.
        val item = list[index] as ListItemActionModel
        composer.K(682432984)
        DeliveryRow(item, composer, 0)
        composer.B()
    }
}
