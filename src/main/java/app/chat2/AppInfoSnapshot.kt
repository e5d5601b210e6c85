package app.chat2

import sdk.connection.AppInfo

/** The app's settings as the chat server gave them at the last login; a reconnect's login updates it. */
class AppInfoSnapshot(appInfo: AppInfo) {
    @Volatile
    var appInfo: AppInfo = appInfo
        private set

    fun update(appInfo: AppInfo) {
        this.appInfo = appInfo
    }
}
