package app.presentation.tip

/** Where the tip screen is: choosing a tip, the outcome of sending it, or thanked. */
enum class TipState { SELECT_TIP, SHOW_SUCCESS_MESSAGE, SHOW_FAILURE_MESSAGE, THANK_YOU }
