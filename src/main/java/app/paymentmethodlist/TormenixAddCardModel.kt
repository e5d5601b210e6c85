/*
 * Card-entry dialog state whose defaults mean: hidden, not saving, empty number, no error, save
 * disabled.
 */
package app.paymentmethodlist

data class TormenixAddCardModel(
    val isSavingCard: Boolean = false,
    val isTormenixAddCardDialogShow: Boolean = false,
    val cardNumber: String = "",
    val errorMessage: String? = null,
    val isSaveButtonEnabled: Boolean = false,
)
