package app.fields

/** How a screen's layout sits in its sheet: wrapped around its content, or hidden. */
enum class FieldLayoutMode { WRAP, HIDDEN }
