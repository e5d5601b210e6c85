package app.update

/**
 * What the app knows of its own build: its version name, and that name with the build number.
 */
interface AppSettings {
    fun getBackendVersionName(): String = VERSION_NAME

    fun buildVersionNameWithVersionCode(): String = "$VERSION_NAME ($VERSION_CODE)"

    companion object {
        const val VERSION_NAME = "1.13.0"
        const val VERSION_CODE = "16"
    }
}
