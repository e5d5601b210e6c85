package model

/** An entry of the item screen's list (app.ui.components' toolbar and action blocks); nothing reads into it. */
sealed class ScreenItem {
    open class Item : ScreenItem()

    /** An item that carries a status (`StatusSelector` reads it for the selected item). */
    class StatusItem(@JvmField val status: ItemStatus?) : Item()
}
