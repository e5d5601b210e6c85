package app.actions

/** One item of a chat action sheet (written from ActionSheetState; no file reads its members). */
interface ActionItem
