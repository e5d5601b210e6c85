/*
 * Declares the payment and card-pairing screen's operations on top of ScreenHost's navigateTo;
 * FlowNavigator carries same-named showError, clearSelection, selectCard and showMessage with
 * matching parameters.
 */
package app.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import navigation.NavigationParams

interface PaymentScreen : ScreenHost {
    fun retry()
    suspend fun loadData()
    fun showError()
    fun clearSelection()
    /**
     * Unlike FlowNavigator's dismiss, this one returns Unit?, so it may answer null.
     */
    fun dismiss(): Unit?
    fun handleResult(result: NavigationParams.Result)
    fun addFavourite(favourite: DomainFavourite)
    fun refresh()
    fun selectCard(card: DomainCard)
    fun showMessage(title: String?, message: String?)
    fun confirmPairing(pairingInfo: DomainPairingInfo, code: String)
    fun loadState(): Unit?
    fun onStart()
    suspend fun save()
    fun onCancel()
    suspend fun submit()
    fun close()
    /** The pairing finalization's destination move (`goToDestination` in the modules). */
    fun release()
}
