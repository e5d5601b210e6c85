/*
 * Abstract view model whose subclasses supply a title, a text and optionally an icon. onStart
 * posts these, plus a button whose onClick is requestDismiss, into the four P_2 holders that
 * TooltipScreen reads. onStop invokes the dismisser.
 */
package app.tooltip

import android.app.Application
import androidx.lifecycle.P_2
import app.bindings.SwitchableActionRunnable
import app.coupon.cell.IconModel
import app.coupon.model.PrimaryButtonModel
import ui.StringResolver
import app.ui.common.BaseViewModel

abstract class TooltipViewModel(
    application: Application, val dismisser: SwitchableActionRunnable,
) : BaseViewModel(application) {
    abstract val title: String
    abstract val text: U0.b_2
    /**
     * Subclasses that do not override this yield null, and TooltipContent then draws no image in
     * its row.
     */
    open val info: IconModel?
        get() = null

    val titleData = P_2<String>()
    val infoData = P_2<IconModel?>()
    val textData = P_2<U0.b_2>()
    val stateData = P_2<PrimaryButtonModel>()

    final override fun onStart() {
        titleData.postValue(title)
        infoData.postValue(info)
        textData.postValue(text)
        // Button that dismisses the tooltip
        val text = StringResolver.getString(this, 2131951983)
        val button = PrimaryButtonModel(text, onClick = ::requestDismiss)
        stateData.postValue(button)
    }

    final override fun onStop() {
        dismisser.invoke()
    }
}
