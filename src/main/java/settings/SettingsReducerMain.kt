package settings

/** The settings a reducer result gives; `app.chat6.ChatUiHelpers.defaultResult` answers [DEFAULT] for any. Written from that caller. */
enum class SettingsReducerMain {
    DEFAULT
}
