package actions

/** What a click on a message scaffold's icon runs (the scaffold's data, `app.chat.MessageScaffoldData`). */
interface IconClickAction : () -> Unit
