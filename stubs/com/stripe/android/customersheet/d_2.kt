// Stand-in for the card processor's (Stripe's) customer sheet view actions under their short name,
// with the called ones only: [k], an item was selected, [c_2], the sheet was dismissed, and [j_2],
// the form's error (a resolvable text, null once cleared), and [e_2], the one the sheet's state
// callback (app.ui.wrappers.SheetStateCallback) sends, which no file tells.
package com.stripe.android.customersheet

import sheet.SheetItem

sealed class d_2 {
    class k(@JvmField val item: SheetItem) : d_2()

    class j_2(@JvmField val error: li.c_2?) : d_2()

    class c_2 private constructor() : d_2() {
        companion object {
            @JvmField
            val a = c_2()
        }
    }

    class e_2 private constructor() : d_2() {
        companion object {
            @JvmField
            val a = e_2()
        }
    }
}
