package actions

/** What a dialog button runs when clicked (app.dialog.ClickListener). */
fun interface ActionCallback {
    fun execute()
}
