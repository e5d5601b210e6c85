package options

/** The payment sheet's saved options (app.ui.wrappers' sheet and rows); an item offers one option. */
class OptionsState {
    class Item(@JvmField val option: PaymentOption)
}
