package holder

/** The state a form's counter (app.ui.wrappers.FormComposables.Counter) is handed; nothing reads into it. */
class StateHolder
