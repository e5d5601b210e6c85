/*
 * Header row with a required first column and a nullable second column.
 */
package app.coupon.cell

import app.paymentmethodlist.PaymentMethodListCallbacks
import listitem.ListItemModel

data class HeaderCellModel(val column1: String, val column2: String?) : ListItemModel, PaymentMethodListCallbacks
