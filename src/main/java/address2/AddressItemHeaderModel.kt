/*
 * Wraps a header cell as an address list item with hand-written equals, hashCode and toString.
 */
package address2

import app.coupon.cell.HeaderCellModel

class AddressItemHeaderModel(
        val cell: HeaderCellModel
) : AddressListItem {
        /**
         * Always null, so equality rests on cell and hashCode equals 0 * 31 + cell.hashCode().
         */
        val id: String? = null

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddressItemHeaderModel) return false
                if (id != other.id) return false
                if (cell != other.cell) return false
                return true
        }

        override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + cell.hashCode()

        override fun toString(): String = "AddressItemHeaderModel(id=$id, cell=$cell)"
}
