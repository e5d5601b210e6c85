package selection

import options.PaymentOption

/**
 * The payment sheet's selection, handed on by its callbacks (app.ui.wrappers'
 * FormSubmitCallback, SheetStateCallback): a saved option, or the preset choice.
 */
sealed class ChallengeTasks {
    /** A saved option; the two trailing values, which no caller sets, stay null. */
    class Saved(@JvmField val method: PaymentOption, @JvmField val walletType: Any?, @JvmField val extra: Any?) : ChallengeTasks()

    object Preset : ChallengeTasks()
}
