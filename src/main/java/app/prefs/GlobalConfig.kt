package app.prefs

/** The UI kit's configuration in force in the running app. */
object GlobalConfig {
    val config: ConfigData = ConfigData()
}
