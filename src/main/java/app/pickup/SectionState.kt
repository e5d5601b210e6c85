package app.pickup

/** The section of the pickup sheet that shows; the sheet starts on its default one. */
enum class SectionState { Default }
