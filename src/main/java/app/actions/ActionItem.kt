package app.actions

/** One item of a chat action sheet (used by ActionSheetState; no file reads its members). */
interface ActionItem
