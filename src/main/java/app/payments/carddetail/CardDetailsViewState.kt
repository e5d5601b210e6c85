/*
 * Two separate flags, one for the success dialog and one for the failure dialog, both false by
 * default.
 */
package app.payments.carddetail

data class CardDetailsViewState(val isCardAddedDialogVisible: Boolean = false, val isCardAddedFailedVisible: Boolean = false)
