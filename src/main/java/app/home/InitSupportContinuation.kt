/*
 * Posts a call-support cell to cellModelState when the support configuration has a phone number.
 * Otherwise it posts null, which hides the cell on the screen.
 */
package app.home

import com.belronex.passengerapp.R as RR
import ui.StringResolver
import app.coupon.cell.CellModel

internal suspend fun HomeViewModel.initSupport() {
    val cell = configurationRepository.getCustomerSupportConfig()
        ?.phoneNumber
        ?.let {
            CellModel(
                title = StringResolver.getString(this, RR.string.text_call_support),
                onClick = this::callSupport
            )
        }

    cellModelState.postValue(cell)
}
