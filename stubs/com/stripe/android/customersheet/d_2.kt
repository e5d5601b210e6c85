// Stand-in for the card processor's (Stripe's) customer sheet view actions under their short name,
// with the called ones only: [k], an item was selected, and [c_2], the sheet was dismissed.
package com.stripe.android.customersheet

import sheet.SheetItem

sealed class d_2 {
    class k(@JvmField val item: SheetItem) : d_2()

    class c_2 private constructor() : d_2() {
        companion object {
            @JvmField
            val a = c_2()
        }
    }
}
