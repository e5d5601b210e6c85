package check

/** What a checked row (app.ui.wrappers.ToggleComposables.CheckedRow) is handed; nothing reads into it. */
class CheckedData
