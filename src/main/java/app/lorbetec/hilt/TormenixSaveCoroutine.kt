package app.lorbetec.hilt

import app.core.Event
import app.dialog.events.GenericDialogErrorEventMessageFromBE
import app.result.Outcome
import kotlinx.coroutines.flow.update

class TormenixSaveCoroutine(
    private val viewModel: OnboardingPaymentMethodViewModel,
) {
    /**
     * Reads the card number typed into the dialog at call time; later edits are not picked up.
     */
    suspend operator fun invoke() {
        val cardNumber = viewModel.uiState
            .value
            .tormenixAddCardModel
            .cardNumber
        when (val result = viewModel.tormenixRepository.reader.read(cardNumber)) {
            is Outcome.Failure -> {
                viewModel.uiState.update {
                    it.copy(
                        tormenixAddCardModel =
                            it
                                .tormenixAddCardModel.copy(
                                    isSavingCard = false,
                                ),
                    )
                }
                viewModel.messageEvents.postValue(
                    Event(
                        GenericDialogErrorEventMessageFromBE(
                            result.error!!,
                        ),
                    ),
                )
            }

            Outcome.Empty -> {
                viewModel.setLoading(false)
                // On success the dialog closes and onResume runs again, which refetches the list
                // and rechecks step completion.
                viewModel.onResume()
            }
        }
    }
}
