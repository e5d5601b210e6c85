/*
 * State of one cancellation-reason button: a nullable reason type, its label, a selected flag and
 * a ReasonSelectedReference.
 */
package app.coupon.cell

import cancellation.CancellationReasonType
import app.cancelreason.ReasonSelectedReference

data class SelectableButtonModel<T>(val selection: CancellationReasonType?,
                                    val text: String,
                                    val onClick: ReasonSelectedReference,
                                    val isSelected: Boolean)
