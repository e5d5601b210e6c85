package app.settings

/** The settings a coordinator is built with; the booking coordinator takes it and reads nothing from it. */
class SettingsProvider
