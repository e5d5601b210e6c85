/*
 * Row contract: icon supplies the label, title the test tag, and isSelected the accent colour.
 */
package app.payment.actions

import text.LinkAccount

interface ItemModel {
    fun icon(): LinkAccount
    fun title(): String
    fun isSelected(): Boolean
}
